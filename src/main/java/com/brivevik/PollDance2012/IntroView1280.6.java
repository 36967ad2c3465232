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

public class IntroView1280 extends View
{
	Housefull2Activity midlet;
	Bitmap bg;

	int introState;
	int w, h;
	int speed;
	int arrot;
	int man1x, man2x;
	int levelgame;

	int man1t, man2t;
	int many;
	String strr;
	int manlrst, manlrt;
	int showst, showstt;
	int bgt;
	int bgt1;
	int bgt2;
	int bgtt;
	
	int tpm, miss, go, score;
	int manleftx, manrightx, manmoutht, lscore;
	int tpcbt;
	int rm;
	int gc;
	int marrtpy;
	int got;
	int cbt;
	int fd;

	int[] bgid, marrst, marry, marrck;
	int[] marrst1, marry1;
	int[] lperfect, lperfectt, mctpy, dir;
	 int cupt;

	 int cperfect, cwow, cgreat, cgood, cok, cnotgood, cbad;

	 Bitmap mcarr1;

	String[]GString={"","","","","","","","","",""};
	int subst;
	
	public void playagain()  // for play again
	{
		bg= BitmapFactory.decodeResource(midlet.res, bgid[levelgame - 1]);

		speed = (levelgame - 1) * 2 + 7;

		if (levelgame == 1)
			score = 0;

		bgt = 0;
		bgt1 = 0;
		bgt2 = 0;
		bgtt = 0;

		many = 1190;
		man1x = w / 4;
		man2x = w / 4 + w / 2;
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
		cperfect = cwow = cgreat = cgood = cok = cnotgood = cbad = 0;

		tpm = 0;
		miss = 0;
		go = 0;
		man1t = 0;
		man2t = 0;

		for (int z = 0; z < lperfect.length; z++)
		{
			lperfect[z] = 0;
			lperfectt[z] = 0;
			mctpy[z] = 0;
			dir[z] = 0;
		}

		marrst = new int[marrst1.length];
		marry = new int[marry1.length];
		marrck = new int[marry1.length];

		for (int k = 0; k < marrst.length; k++)
		{
			marrst[k] = marrst1[k];
			marry[k] = marry1[k] * 2;
			marrck[k] = 0;
		}

		fd = marry[marry.length - 1] + h + mcarr1.getHeight();
	}
	
	class SendActionInfo implements Runnable
    {
        private int kd;

        public SendActionInfo(int i)
        {
            kd = i;
        }

        public void run()
        {
            sendPostRequest();	
        }

        public void sendPostRequest()
        {
            try
            {                       
                switch (kd)
                {
                    case 0:
                    	getscore();
                        break;

                    case 1:
                    	subscore();
                        break;
                }
            }
            catch (Exception e)
            {            	
            }
        }
    }
	
	 void doGetAction(int i)
    {
        SendActionInfo SendActionInfo1 = new SendActionInfo(i);
        Thread thread = new Thread(SendActionInfo1);
        thread.start();
    }
	
	public void subscore()  // submits the score
	{
		subst=1;

		HttpClient httpclient = null;
		HttpGet httpget = null;
		BufferedReader reader = null;

		try {
			httpclient = new DefaultHttpClient();
			
			httpget = new HttpGet("http://www.scores.example/backend/scoresubmission.asp?game=PollDance2012&name="+
					URLEncoder.encode(midlet.name) + "&email=" + URLEncoder.encode(midlet.email)+"&score="+score);
				
			httpclient.execute(httpget);
			HttpResponse response = httpclient.execute(httpget);

			HttpEntity entity = response.getEntity();
			InputStream content = entity.getContent();

			reader = new BufferedReader(new InputStreamReader(content));
	
		
				httpclient.getConnectionManager().shutdown();
				introState = 2;
				subst = 0;
		} catch (Exception ex) {
			introState = 2;
			subst = 0;

		} finally {
			introState = 2;
			subst = 0;

			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {}
			}
		}
	}
	
	public HttpParams httpParameters;
	private HttpClient httpClient;
    HttpGet httpGet;
    
	public void getscore() 
	{
		try 
		{
			
			subst=1;
															
			httpParameters = new BasicHttpParams();

			// Set the timeout in milliseconds until a connection is established.

			int timeoutConnection = 30000;

			HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
		
			// Set the default socket timeout (SO_TIMEOUT) 
			// in milliseconds which is the timeout for waiting for data.  
			int timeoutSocket = 30000;

			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

			HttpClientParams.setRedirecting(httpParameters, true);
			         
			httpClient = new DefaultHttpClient(httpParameters);
			
			httpGet = new HttpGet("http://www.scores.example/backend/globalhighscore1.asp?game=PollDance2012&name=" 
					+ URLEncoder.encode(midlet.name) + "&email="
					+ URLEncoder.encode(midlet.email));
			
			HttpResponse httpResponse = httpClient.execute(httpGet);
			
			strr="";
			if(httpResponse.getStatusLine().getStatusCode()==200)
			{
				strr = EntityUtils.toString(httpResponse.getEntity());				
				
				formatScore();
			}
			
			subst=0;
						
		} 
		catch (Exception ex) 
		{
			subst=0;
			ex.printStackTrace();
		}finally
		{
			subst=0;
			try
			{
				System.gc();
			}catch (Exception e) 
			{
				e.printStackTrace();
			}
		}
	}
	
	// Splits the "~~"-separated response into GString entries
	private void formatScore()
	{
		try 
		{			
			int i=0;
					
			while(strr.indexOf("~~")!=-1)
			{
				GString[i] = strr.substring(0, strr.indexOf("~~"));
				strr = strr.substring(strr.indexOf("~~")+2);
				
				if (i<9) {
					i++;
				}
			}
				
		} catch (Exception e) 
		{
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
