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

public class IntroView480 extends View{
	Housefull2Activity midlet;
	int w,h;
	
	 
	//game data
	
	Bitmap bg;
	
	int subst=0;
	int introState=0;
	
	public HttpParams httpParameters;
	private HttpClient httpClient;
	HttpGet httpGet ;
	String strr;
	
	int score=0,miss;
	
	// high score lines parsed from the server reply
    String  [] GString ={"","","","","","","","","",""};
	
	
	public class RepaintTask extends TimerTask {
		@Override
		public void run()
		{				 
			
			postInvalidate();
			
		}		
	}
	
	 
	public void playagain()
	{
		
		bg = BitmapFactory.decodeResource(midlet.res, bgid[levelgame-1]);	
		speed=levelgame+4-1;
		if (levelgame==1)
		{score=0;}
		
		bgt=0;
		bgt1=0;
		bgt2=0;
		bgtt=0;
		many=435;
		man1x=w/4;
		man2x=w/4+w/2;
		manlrst=0;
		manlrt=0;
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
		cbt=0;
		cperfect=0;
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
		
		int i;
		for (i=0;i<lperfect.length;i++)
		{
			lperfect[i]=0;
			lperfectt[i]=0;
			mctpy[i]=0;
			dir[i]=0;
		}
		
		// copy the level's arrow layout into the working arrays
		marrst=new int[marrst1.length];
		marry=new int[marry1.length];
		marrck=new int[marry1.length];
		for (i=0;i<marrst.length;i++)
		{
			marrst[i]=marrst1[i];
			marry[i]=marry1[i];
			marrck[i]=0;
		}
		
		fd=marry[marry.length-1]+h+mcarr1.getHeight();
		
	} 
	
	
	
	/**
	 * Runs the score request on a new thread.
	 * 
	 * @param action
	 *            : 0: fetch the global high scores 1: submit the score
	 */
	void doGetAction(int action) {
		SendActionInfo sendActionInfo = new SendActionInfo(action);
		Thread loginThread = new Thread(sendActionInfo);
		loginThread.start();
	}

	class SendActionInfo implements Runnable {
		private int kind;

		public SendActionInfo(int action) {
			this.kind = action;
		}

		@Override
		public void run() {

			sendPostRequest();

		}

		public void sendPostRequest() {
			
			try{
				switch (kind) {
				
				
				case 0:
					getscore();
					break;
				//Submit	
				case 1:
					subscore();
					break;
				

				}
				
			} catch (Exception ex) {
				 
			}
		}

	}
 
	public void subscore() {
		subst=1;
		BufferedReader in = null;
		try 
		{
			HttpClient client = new DefaultHttpClient();
			HttpGet request = new HttpGet(
					"http://scores.example/backend/scoresubmission.asp?game=PollDance2012&name="+URLEncoder.encode(midlet.name)+"&email="+URLEncoder.encode(midlet.email)+"&score="+score);
			client.execute(request);
			HttpResponse response = client.execute(request);
			HttpEntity entity = response.getEntity();
			InputStream inputStream = entity.getContent();
			in = new BufferedReader(new InputStreamReader(inputStream));
			client.getConnectionManager().shutdown();
			introState=2;
			subst=0;
		} 
		catch (Exception e)
		{

		} 
		finally
		{
			introState=2;
			subst=0;
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}

	}
	
	public void getscore()
	{
		
		
		subst=1;
		
		try
		{
		
		httpParameters = new BasicHttpParams();

        int timeoutConnection = 30000;
        HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);

        int timeoutSocket = 30000;
        HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);


        HttpClientParams.setRedirecting(httpParameters, true);
        httpClient = new DefaultHttpClient(httpParameters);
        
        httpGet = new HttpGet("http://scores.example/backend/globalhighscore1.asp?game=PollDance2012&name="+URLEncoder.encode(midlet.name)+"&email="+URLEncoder.encode(midlet.email));
		HttpResponse response=httpClient.execute(httpGet);
		
		
		strr="";
		
		
		if(response.getStatusLine().getStatusCode() == 200)
		{
			
			strr=EntityUtils.toString(response.getEntity());
			
			formatScore();
			
		}
		subst=0;
		
		}
		catch (Exception e)
		{
		subst=0;
		e.printStackTrace();	
		}
		finally
		{
		subst	=0;
		try
		{
		System.gc();	
		}
		catch (Exception e)
		{
		e.printStackTrace();
		}
		}
		
	}
	
	// splits the server reply on "~~" into GString, keeping at most ten entries
	private void formatScore ()
	{
		try
		{
			int i=0;
			while (strr.indexOf("~~") != -1)
			{
				    
					  GString[i]=strr.substring(0,strr.indexOf("~~"));
					  strr=strr.substring(strr.indexOf("~~") +2);
					 
					  if (i<9)
				      i++;
					 
			}

			 
		} 
		catch (Exception e)
		{
	    e.printStackTrace();	
		}
		
	}
	int lscore,gc;
	
	
	int cupt,arrot,marrtpy,got;
	
	int man1x;
	int man2x;
	int many;
	
	int manleftx;
	
	int manrightx;
	
	int manmoutht;
	
	int manlrt;
	int manlrst;
	int man1t,man2t;
	
	int[] lperfect;
	
	
	int[] lperfectt;
	
	 
	int cbt;
	
	int cperfect;
	int cwow;
	int cgreat;
	int cgood;
	int cok;
	int cnotgood;
	int cbad; 
	
	int tpcbt;
	
	int rm;
	
	int tpm;
	
	int showst,showstt;
	
	int levelgame;
	
	int[] marry;
	
	int[] marrst;
	int[] marrck;
	
	int[] marry1;
	int[] marrst1;
	
	int[] mctpy;
	
	int[] dir;
	
	int fd;
	int go;

	 
	int speed;
	
	
	int bgt;
	int bgtt;
	
	int bgt1;
	int bgt2;
	
	Bitmap  mcarr1;
	
	int[] bgid;
	 
}
