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

public class IntroView800 extends View {

	public void subscore()
	{
		 subst=1;
 		 BufferedReader in = null;
		 try {
   		   HttpClient httpclient = new DefaultHttpClient();
 		   HttpGet httpget = new HttpGet("http://www.game-backend.example/backend/scoresubmission.asp?game=PollDance2012&name="+URLEncoder.encode(midlet.name)+"&email="+URLEncoder.encode(midlet.email)+"&score="+score);
 		   httpclient.execute(httpget);        
 		   HttpResponse response = httpclient.execute(httpget); 
 		   HttpEntity entity = response.getEntity();
		   InputStream is = entity.getContent();
 		   in = new BufferedReader(new InputStreamReader(is));
		   httpclient.getConnectionManager().shutdown();
		   introState=2;
		   subst=0;
		  }catch(Exception e){
			   introState=2;
			   subst=0;
			  }
		  finally{
			  introState=2;
			  subst=0;
			  if(in!=null)
				try{
				    in.close();
				}
				catch(IOException ioe){}
			   }
	}
	
	public void getscore()
 	{
		try {
		subst=1;
		httpClient = null;
		httpParameters = new BasicHttpParams();
		int timeoutConnection = 30000;
		HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
		int timeoutSocket = 30000;
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		HttpClientParams.setRedirecting(httpParameters, true);
		httpClient = new DefaultHttpClient(httpParameters);
		httpGet = null;
		String url = "http://www.game-backend.example/backend/globalhighscore1.asp?game=PollDance2012&name="+URLEncoder.encode(midlet.name)+"&email="+URLEncoder.encode(midlet.email);
		httpGet = new HttpGet(url);
		HttpResponse httpResponse = httpClient.execute(httpGet);

		strr = "";
		if (httpResponse.getStatusLine().getStatusCode() == 200) {
			strr = EntityUtils.toString(httpResponse.getEntity());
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
		subst=0;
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
	
	
	// Splits the "~~"-separated response into GString entries; extra entries overwrite the last slot.
	private void formatScore() {
		int i=0;
		try {
	    while (strr.indexOf("~~") != -1) {
	    GString[i] = strr.substring(0, strr.indexOf("~~"));
	    strr = strr.substring(strr.indexOf("~~") + 2);
	    if (i < 9) {
	    i=i+1;
	    }
	    }
		}
		catch (Exception e) {
		e.printStackTrace();
		}
		
	}
	
	
 public class RepaintTask extends TimerTask{
    public void run(){     
	    IntroView800.this.postInvalidate(); 
     }
   }
 
 
	public void playagain() {
		bg = BitmapFactory.decodeResource(midlet.res,
				bgid[levelgame - 1]);
		speed = (levelgame - 1) * 2 + 7;

		if (levelgame == 1) {
			score = 0;
		}
		bgt = 0;
		bgt1 = 0;
		bgt2 = 0;
		bgtt = 0;
		many = 760;
		man1x = w / 4;
		man2x = (w / 4 + w / 2);
		manlrst = 0;
		manlrt = 0;
		manleftx = 0;
		manrightx = 0;
		manmoutht = 0;
		lscore = 0;
		gc = 0;
		cupt = 0;
		arrot = 0;
		marrtpy = 0;
		got = 0;
		rm = 50;
		showst = 0;
		showstt = 0;
		tpcbt = 0;
		cbt = 0;
		cperfect = 0;
		cwow = 0;
		cgreat = 0;
		cgood = 0;
		cok = 0;
		cnotgood = 0;
		cbad = 0;
		tpm = 0;
		miss = 0;
		go = 0;
		man1t = 0;
		man2t = 0;

		for (int i = 0; i < lperfect.length; i++) {
			lperfect[i] = 0;
			lperfectt[i] = 0;
			mctpy[i] = 0;
			dir[i] = 0;
		}

		marrst = new int[marrst1.length];
		marry = new int[marry1.length];
		marrck = new int[marry1.length];

		for (int i = 0; i < marrst.length; i++) {
			marrst[i] = marrst1[i];
			marry[i] = marry1[i] * 2;
			marrck[i] = 0;
		}
		fd = marry[marry.length - 1] + h + mcarr1.getHeight();
	}
	
	
	class SendActionInfo implements Runnable {
		private int kd;

		public SendActionInfo(int kid) {
			kd = kid;
		}

		@Override
		public void run() {
			sendPostRequest();
		}

		public void sendPostRequest() {
			try {
				switch (kd) {
				case 0:
					getscore();
					break;
				case 1:
					subscore();
					break;
				}
			} catch (Exception e) {
			}
		}
	}

	void doGetAction(int kid) {
		SendActionInfo SendActionInfo = new SendActionInfo(kid);
		new Thread(SendActionInfo).start();
	}

	 String GString[] = {"","","","","","","","","",""}; 
	 int many,man1x,man2x,manleftx,manrightx,manmoutht,man1t,man2t,manlrt,manlrst,tpm,miss,lscore;
	 int fd,showst,showstt,tpcbt,cbt,cperfect,cwow,cgreat,cgood,go;
	 int cok,cnotgood,cbad,got;
	 int gc,cupt,arrot,marrtpy,score,w,h,introState,subst,bgtt;
	 int rm;
	 Housefull2Activity midlet;
	 int levelgame;
	 int [] bgid;
	 int bgt,bgt1,bgt2;
	 Bitmap bg,mcarr1;
	 int speed;
	 private HttpClient httpClient;
	 HttpGet httpGet;
	 public HttpParams httpParameters;
	 int [] marrst,marry,mctpy,marrck,dir,lperfect,lperfectt;
	 int []  marrst1,marry1;
	 String strr;
}
