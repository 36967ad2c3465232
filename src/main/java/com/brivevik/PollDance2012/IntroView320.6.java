package com.brivevik.PollDance2012;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.util.TimerTask;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class IntroView320 extends View {
	Bitmap bg,mcarr1;
	Housefull2Activity midlet;
	HttpGet httpGet; 
	public HttpParams httpParameters;  
	private HttpClient httpClient;
	String strr;
	String GString[]={"","","","","","","","","",""};
	int w, h;
	int score;
	int introState;
	int speed;
	int bgt;
	int bgt1;
	int bgt2;
	int bgtt;
	int bgid[];
	int many;
	int man1x, man1t, man2x,man2t;
	int manlrst, manlrt, manleftx,manrightx, manmoutht;
	int lscore,lperfect[],lperfectt[];
	int gc,go;
	int cupt, arrot, marrtpy, got;
	int rm;
	int[] dir;
	int showst,showstt,subst;
	int tpcbt,cbt,cperfect,cwow,cgreat,cgood,cok,cnotgood,cbad;
	int tpm,levelgame;
	int mctpy[];
	int fd;
	int[] marrst1, marry1, marrst, marry, marrck;
	int miss;
	public void playagain(){
		bg=BitmapFactory.decodeResource(midlet.res, bgid[levelgame-1]); 
		speed=levelgame+4-1;
		if(levelgame==1)
		score=0;
		bgt=0; 
		bgt1=0; 
		bgt2=0;
		bgtt=0;
		many=320-30;
		man1x=w/4; man2x=w/4 + (w/2);
		manlrst=0; manlrt=0; 
		manleftx=0;
		manrightx=0;
		manmoutht=0; 
		lscore=0;
		gc=0;
		cupt=0;
		arrot=0; 
		marrtpy=0;
		got=0;
		rm=50;
		showst=0;
		showstt=0;
		tpcbt=0;
		cbt=0 ;
		cperfect=0 ;
		cwow=0;
		cgreat=0;
		cgood=0;
		cok=0;
		cnotgood=0;
		cbad=0;
		tpm=0;
		miss=0;
		go=0;
		man1t=0;
		man2t=0;
		for(int i=0;i<lperfect.length;i++)
		{
			lperfect[i]=0;
			lperfectt[i]=0;
			mctpy[i]=0;
			dir[i]=0;
		}
		marrst = new int[marrst1.length]; 
		marry = new int[marry1.length];
		marrck=new int[marry1.length];
		for(int i=0;i<marrst.length;i++)
		{
			marrst[i] = marrst1[i];
			marry[i] = marry1[i];
			marrck[i] = 0;
		}
		fd = ((marry[marry.length-1])+ h+mcarr1.getHeight());
	}
	void doGetAction( int kind) 
	{  
		 IntroView320.SendActionInfo o1 = new IntroView320.SendActionInfo(kind);     
		 new Thread(o1).start();
	}
	class SendActionInfo implements Runnable {
	    private int kd; 
	    //constructor
	    public SendActionInfo(int kind)
	    { 
	    	kd=kind;   	
	    }
	    public void run()
	    {      		  
	    	sendPostRequest();
	    }
	    public void sendPostRequest()
	    { 
	    	try{
	    		switch(kd)
	    		{	    		
			    	case 0://Get Score
			    		getscore();
			     		break;  
			    	case 1://Submit Score
			    		subscore();
			    		break;	    	
	    		}
			   }catch (Exception e) {
			   }   
		 } 
	    
	}
	
	public void subscore()
	{
		subst=1;
		BufferedReader in = null;
		try {  
			HttpClient client = new DefaultHttpClient();  
			String URL="http://www.highscores.example/backend/scoresubmission.asp?game=PollDance2012&name="+URLEncoder.encode(midlet.name)+"&email="+URLEncoder.encode(midlet.email)+"&score="+score; 	
			HttpGet request = new HttpGet(URL);  
			HttpResponse response = client.execute(request);
			response = client.execute(request);
			HttpEntity entity = response.getEntity();  
			InputStream is = entity.getContent();  
			in = new BufferedReader(new InputStreamReader(is)); 
			try{
				client.getConnectionManager().shutdown();   
			}catch (Exception e) { 
			} 
		}  
		catch (Exception e ) {   
		}      
		finally {
			introState=2;
			subst=0;
			if (in != null) 
			{      
				try {       
					in.close();      
				} 
				catch (IOException e ) {       
				} 
			}   
		}
	}
	public void getscore()
	{
		try{
			subst=1;
			httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters, 30000);
    		HttpConnectionParams.setSoTimeout(httpParameters, 30000);
    		HttpClientParams.setRedirecting(httpParameters, true);
    		
    		httpClient = new DefaultHttpClient(httpParameters);
    		httpGet = new HttpGet("http://www.highscores.example/backend/globalhighscore1.asp?game=PollDance2012&name="+URLEncoder.encode(midlet.name)+"&email="+URLEncoder.encode(midlet.email)); 
    		HttpResponse httpResponse =httpClient.execute(httpGet);
    		strr="";
    		if(httpResponse.getStatusLine().getStatusCode() == 200) {
               strr=EntityUtils.toString(httpResponse.getEntity());
               formatScore();
            }
    		subst=0;
		
		}catch (Exception e) {
			subst=0;
			
			e.printStackTrace(); 
		}
		
		finally{
			subst=0;
			try
			{System.gc();
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	// splits the "~~"-separated reply into GString; entries past the tenth overwrite the last slot
	private void formatScore() {
			int count=0;
		      try {
		          while (strr.indexOf("~~") != -1) {
		              GString[count]=strr.substring(0, strr.indexOf("~~"));
		              strr=strr.substring(strr.indexOf("~~") + 2);
		              if(count<9)
		            	  count++;
		          }
		      }
		       catch (Exception e) {
		    	   e.printStackTrace();
		       } 
	}  
	public class RepaintTask extends TimerTask
	{
		public void run()
		{
			postInvalidate(); 
		}
	}
}
