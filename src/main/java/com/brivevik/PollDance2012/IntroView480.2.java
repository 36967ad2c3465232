package com.brivevik.PollDance2012;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import java.util.Random;

// A view that draws the intro screens, menus, and game play.
public class IntroView480 extends View {
    public static Bitmap[][] body;
    public static Bitmap btn2;
    public static Bitmap fugulogo;
    public static Bitmap[] head;
    public static Bitmap[][] imgkey;
    public static Bitmap intro;
    public static Bitmap menubg;
    public static Bitmap[] mouth;
    public static Bitmap ologo;
    public static Bitmap selectbg;
    public static Bitmap soundImg;
    /**
     * Shared by every instance and every state. Text size, alignment and colour persist from
     * whatever state last drew, so each text-drawing state sets the ones it relies on.
     */
    public static Paint paint = null;
    int arrot;
    Bitmap bg;
    int cbad;
    int cbt;
    int cdman1;
    int cdman2;
    int cgood;
    int cgreat;
    int cman;
    int cnotgood;
    int cok;
    int count;
    int cperfect;
    int cupt;
    int cwow;
    /**
     * Frame tick that drives every cadence check (gc%n). It advances only while go is 2.
     */
    int gc;
    /**
     * Play phase. It also gates gc, the dancers and the side figure.
     */
    int go;
    int got;
    int ingame;
    int introState;
    int levelchange;
    int levelgame;
    int lscore;
    int man1t;
    int man1x;
    int man2t;
    int man2x;
    int manleftx;
    int manlrst;
    int manlrt;
    int manmoutht;
    int manrightx;
    int many;
    /**
     * Grade state per note: -1 hidden, 0 waiting, 1 graded or held, 2/3 dimmed.
     */
    int[] marrck;
    /**
     * Lane and note kind per note, encoded by the tens digit; see the loop in paint.
     */
    int[] marrst;
    int marrt;
    /**
     * Scroll offset added to every note's marry. Play ends when it reaches fd.
     */
    int marrtpy;
    int[] marry;
    int miss;
    /**
     * Health points. Perfect +3, the next bands +2 or +1, the exact-14 band -1, and each miss
     * costs 5 in the bar formula.
     */
    int rm;
    int score;
    /**
     * 1-based index into showtxt, or 0 for no grade label.
     */
    int showst;
    int showstt;
    int sound;
    int speed;
    int startslt;
    int subst;
    int tpcbt;
    String[] tpmenu;
    int fontsize = 22;
    int fontsize2 = 20;
    int menusy = 145;
    /**
     * Ten score rows shown in the global scorecard state.
     */
    String[] GString = {"", "", "", "", "", "", "", "", "", ""};
    int tpfh = -4;
    int tpy = 2;
    int starty = 35;
    int overy = 375;
    int selectIndex = -1;
    String[] menuItems = {"Start Game", "Instructions", "Sound On", "Top Score", "Global Scorecard", "About Pufferworks",
            "Exit"};
    String[] menuItems2 = {"Continue", "New Game", "Main menu", "Exit"};
    String[] menuItems4 = {"Yes", "No"};
    String[] music = {"Yankee Doodle", "This Land is your land", "Hail to the Chief", "Battle of New Orleans"};
    String[] start = {"Start"};
    int[] keyx = new int[4];
    String[] AboutInfo = {"Did you know that", "Fugu is a fatal delicacy?", "Now experience the same",
            "heart pounding ", "but yet deliciously", "prepared menu of games", "@ www.pufferworks.example.",
            "What are you waiting for?", "Get Hooked!"};
    int showtxtx = 80;
    int showtxty = 190;
    int photow = 123;
    int photoh = 159;
    /**
     * Four photo cells laid out in two columns and two rows for character select.
     */
    int[] photox = {16, 179, 16, 179};
    int[] photoy = {98, 98, 282, 282};
    int[] bx = new int[4];
    int[] by = new int[4];
    int[] mans = new int[4];
    int[] mank = new int[4];
    Random mRandom;
    int arrotx;
    int arroty;
    /**
     * Per-lane glow state, read with lperfectt as its frame counter.
     */
    int[] lperfect;
    int[] lperfectt;
    int fd;
    int[] mctpy;
    /**
     * Per-lane input value. Tap and head hits test 4/8/2/6, held tails test 14/18/12/16, and held
     * tail grading clears it to 0.
     */
    int[] dir;
    Housefull2Activity midlet;
    int w;
    int h;
    Bitmap bar1;
    Bitmap bar2;
    Bitmap marr1;
    Bitmap marr2;
    Bitmap parr1;
    Bitmap parr2;
    Bitmap mcarr1;
    Bitmap mcarr2;
    Bitmap imgready;
    Bitmap imggo;
    Bitmap showtxtbg;
    Bitmap imglevelup;
    Bitmap imggameover;
    Bitmap manleft;
    Bitmap manright;
    Bitmap[] showtxt;
    Bitmap[] arro;
    int keyy;
    int menuspace;
    int soundy;
    int clipy;
    int cliph;
    
    /**
     * View has no paint(Canvas) hook, so this runs only when called explicitly. Each call both
     * draws and advances every counter and state machine by one tick. Calling it twice per frame
     * doubles the game speed.
     */
    public void paint(Canvas g){
            switch(ingame){
                case 0:
                    switch (introState) {
                        case 0:
                            doSetColorRgb(255, 255, 255);
                            fillRect(g, 0, 0, w, h); 
                            drawBitmap(g,fugulogo, (w / 2), h / 2, 3);
                            doSetColorRgb(10, 65, 240);
                            // The track is w/2 wide, starts at w/4 so it is centred, and sits 20
                            // px above the bottom, 8 px tall.
                            fillRect(g,(w / 2) - (w / 4),
                                    (h) - 20, w / 2, 8);
                            doSetColorRgb( 255, 0, 0);
                            fillRect(g,(w / 2) - (w / 4),
                                    (h) - 20, count, 8);

                            // The red bar grows 5 px per frame up to w/2. For example, w 320 gives
                            // a 160 px bar filled in about 32 frames. Then count is zeroed for the
                            // next loader and the state moves to 109.
                            if ((count + 5 ) < (w / 2)) {
                                count += 5;
                                break;
                            } else {
                                count = w / 2;
                                introState = 109;
                                count = 0;
                                break;
                            }

                        case 1:
                            drawBitmap(g,intro, 0, 0, 20);
                            break;

                        case 2:
                            // The sound flag follows the menu label text: "Sound Off" gives sound
                            // 1 and pauses sound1, anything else gives sound 0. Renaming that menu
                            // string changes this test. sound 0 is the value that later starts
                            // game music.
                            if(menuItems[2].equals("Sound Off")){
                                sound=1;
                                if (midlet.sound1 != null && midlet.sound1.isPlaying()) {
                                    midlet.sound1.pause();
                    		    midlet.sound1pst=0;
                                }  
                            }
                            else{
                            	sound=0;
                            }
                            drawBitmap( g,menubg, 0, h, 36);                
                            doSetColorRgb( 255 , 255, 255);
                            paint.setTextSize(fontsize);
                            paintMenu(g,menuItems, selectIndex, menusy);
                            break;

                        case 3:
                            drawBitmap( g,menubg, 0, h, 36);
                            paintMenu(g,menuItems2, selectIndex,
                                    menusy + menuspace);
                            break; 

                        case 10:
                            drawBitmap( g,menubg, 0, h, 36);                
                            paint.setTextAlign(Paint.Align.CENTER);
                            paint.setTextSize(fontsize);
                            doSetColorRgb(215, 15, 35);
                            g.drawText("Select sound track",w/2,menusy+btn2.getHeight()/2+fontsize/2+tpfh,paint);
                            paintMenu(g,music, selectIndex, menusy+menuspace);
                            break;

                        case 11:
                            drawBitmap( g,menubg, 0, h, 36);
                            drawBitmap(g,btn2, (w / 2), menusy, 17);
                            paint.setTextAlign(Paint.Align.CENTER);			
                            doSetColorRgb(215, 15, 35);
                            paint.setTextSize(fontsize);
                            g.drawText(menuItems[1],w/2,menusy+btn2.getHeight()/2+fontsize/2+tpfh,paint);
                            paint.setTextSize(fontsize2);
                            doSetColorRgb(10, 65, 240);
                            setClip(g,0,clipy,w,cliph);
                            paintString(g, InstructionsInfo,w/2,clipy+tpy,fontsize2);
                            restoreSetClip(g);
                            // scroll the instructions while they do not fit the clip area
                            if ((clipy +InstructionsInfo.length*fontsize2) > (clipy+cliph)){
                                    // This test is true while the last line has not yet scrolled
                                    // above the clip top. Each frame moves the text up by
                                    // fontsize2/8 px (2 px at size 20, integer division). Once it
                                    // is fully out, tpy jumps to cliph and the text re-enters from
                                    // the clip bottom.
                                    if((clipy +InstructionsInfo.length*fontsize2+tpy) > clipy ){
                                            tpy= tpy-fontsize2/8;
                                    }
                                    else{
                                            tpy = cliph;
                                    }
                            }
                            break;

                        case 13:
                            int temky;
                            drawBitmap( g,menubg, 0, h, 36);
                            drawBitmap(g,btn2, (w / 2), menusy, 17);
                            paint.setTextAlign(Paint.Align.CENTER);
                            doSetColorRgb(215, 15, 35);
                            paint.setTextSize(fontsize);
                            g.drawText(menuItems[3],w/2,menusy+btn2.getHeight()/2+fontsize/2+tpfh,paint);
                            doSetColorRgb(10, 65, 240);
                            // Rows start one line below the header row, each fontsize2 tall, with
                            // a rule drawn 2 px under each row's top.
                            temky=menusy+fontsize2+btn2.getHeight()*2;
                            paint.setTextAlign(Paint.Align.LEFT);
                            paint.setTextSize(fontsize2);
                            g.drawText("Top5", 20, menusy+fontsize2+btn2.getHeight()*2,paint);
                            g.drawText("Score", w/2, menusy+fontsize2+btn2.getHeight()*2,paint);
                            for(int k=0;k<5;k++){
                                g.drawText((k+1)+"", 20, temky+fontsize2,paint);
                                // Requires topscore1 to hold at least five entries.
                                g.drawText(midlet.topscore1[k]+"", w/2, temky+fontsize2,paint);
                                g.drawLine(10,temky+2, w-10, temky+2, paint);
                                temky+=fontsize2;
                            }
                            break;

                        case 14:
                            {
                                drawBitmap( g,menubg, 0, 0, 20);
                                drawBitmap(g,btn2, (w / 2), menusy, 17);
                                paint.setTextAlign(Paint.Align.CENTER);
                                doSetColorRgb(215, 15, 35);
                                paint.setTextSize(fontsize);
                                g.drawText(menuItems[4],w/2,menusy+btn2.getHeight()/2+fontsize/2+tpfh,paint);
                                doSetColorRgb(10, 65, 240);
                                int temky2=menusy+btn2.getHeight()+fontsize2;
                                if(subst==0){
                                    for(int k=0;k<GString.length;k++){
                                        // Row pitch is fontsize2+1 (21 px at size 20). A separator
                                        // is drawn under every row except the last. All ten
                                        // GString rows are shown while subst is 0, and "Loading"
                                        // otherwise.
                                        g.drawText(GString[k], w/2, fontsize2+temky2+(fontsize2+1)*k, paint);
                                        if(k<GString.length-1){
                                            g.drawLine(10, fontsize2+temky2+(fontsize2+1)*k+5, w-10,
                                                    fontsize2+temky2+(fontsize2+1)*k+5, paint);
                                        }
                                    }
                                    break;
                                }
                                g.drawText("Loading", w/2, fontsize2*3+temky2, paint);
                                break;
                            }

                        case 15:
                            drawBitmap( g,menubg, 0, h, 36);
                            drawBitmap(g,btn2, (w / 2), menusy, 17);
                            paint.setTextAlign(Paint.Align.CENTER);
                            doSetColorRgb(215, 15, 35);
                            paint.setTextSize(fontsize);
                            g.drawText(menuItems[5],w/2,menusy+btn2.getHeight()/2+fontsize/2+tpfh,paint);
                            doSetColorRgb(10, 65, 240);
                            paint.setTextSize(fontsize2);
                            paintString(g, AboutInfo, w/2, clipy+fontsize2, fontsize2);
                            break;

                        case 16:
                            // Runs on every paint while introState stays 16.
                            midlet.onDestroy();
                            break;	

                        case 20:
                            doSetColorRgb(255, 255, 255);
                            fillRect(g, 0, 0, w, h);                    
                            drawBitmap( g,selectbg, 0, h, 36);  
                            for(int i=0;i<4;i++){
                                // Each photo cell is photow x photoh at the matching photox/photoy
                                // entry, and the clip keeps each character inside its cell.
                                setClip(g,photox[i],photoy[i],photow,photoh);
                                drawman(g,body[i],head[i],mouth[i],bx[i],by[i],0,i+1,mans[i]);
                                restoreSetClip(g);
                                if(mans[i]==2){
                                                    
                                }
                            }
                            // The Start button appears only when cman is 2.
                            if(cman==2){
                            paintMenu(g,start,startslt,starty);
                            }
                            break;

                        case 30:
                            drawBitmap( g,menubg, 0, h, 36);
                            break;

                        case 109:
                            doSetColorRgb(255, 255, 255);
                            fillRect(g, 0, 0, w, h);                    
                            // count is advanced here and again below, so this loader grows 10 px
                            // per frame, twice the rate of state 0.
                            count+=5; 
                            drawBitmap(g,ologo, w / 2,
                                    h / 2, 3);
                            doSetColorRgb(10,65,240);
                            fillRect(g,(w / 2) - (w / 4),
                                    (h) - 20, w / 2,8);
                            doSetColorRgb(255,0,0);
                            fillRect(g,(w / 2) - (w / 4),
                                    (h) - 20, count, 8);
                            if ((count + 5 ) < (w / 2)) {
                                    count += 5;
                                break;
                            } else {
                                count = w / 2;
                                introState = 110;
                                count = 0;
                                break;
                            }

                            case 110:
                                doSetColorRgb(255, 255, 255);
                                fillRect(g, 0, 0, w, h);
                                drawBitmap(g,soundImg, (w / 2), h / 2, 3);
                                paint.setTextSize(fontsize);
                                paintMenu(g,menuItems4, selectIndex, soundy);
                                break;

                        // The intro bitmaps are recycled here. On Android, drawing a recycled
                        // bitmap throws, so intro states 0, 1, 109 and 110 must not be re-entered
                        // after this state.
                        case 1110:
                            fugulogo.recycle();
                            ologo.recycle();
                            soundImg.recycle();
                            intro.recycle();
                            System.gc();
                            introState = 2;
                            break;
                    }
                    break;
                case 1:
                    switch(levelchange){
                        case 0:
                            // Pauses sound1 every frame while sound is 0. Unlike state 2, sound1
                            // is not null-checked here.
                            if(sound==0){
                                if(midlet.sound1.isPlaying()){
                                    midlet.sound1.pause();
                                    midlet.sound1pst=0;
                                }
                            }
                            drawBitmap(g,bg, 0, 0,20);

                            // cdman1 and cdman2 are 1-based indices into body, head, mouth and
                            // mank. A mank value of 0 uses drawman, 1 uses drawgirl, and any other
                            // value draws nothing for that dancer.
                            switch (mank[cdman1 - 1]) {
                                case 0: drawman(g, body[cdman1-1], head[cdman1-1], mouth[cdman1-1], man1x, many, man1t,cdman1,manmoutht); 
                                    break;
                                case 1: drawgirl(g, body[cdman1-1], head[cdman1-1], mouth[cdman1-1], man1x, many, man1t,cdman1,manmoutht); 
                                    break;
                            }

                            switch (mank[cdman2 - 1]) {
                                case 0: drawman(g, body[cdman2-1], head[cdman2-1], mouth[cdman2-1], man2x, many, man2t,cdman2,manmoutht); 
                                    break;
                                case 1: drawgirl(g, body[cdman2-1], head[cdman2-1], mouth[cdman2-1], man2x, many, man2t,cdman2,manmoutht); 
                                    break;
                            }
                            
                            // Flips every fifth gc tick. gc only advances while go is 2, so
                            // outside that state it flips on every frame whenever gc happens to
                            // sit on a multiple of 5.
                            if((gc % 5)==0){
                                if(cupt==0)
                                    cupt=1;
                                else
                                    cupt=0;
                            }
                            
                            // manlrst steps a side figure through its cycle. 0 waits, 1/2 slide in
                            // from the left/right, 3/4 pause, and 5/6 slide back out before
                            // returning to 0.
                            switch(manlrst){
                                case 0:
                                    // Waiting advances only while play is running (go 2), one step
                                    // per 10 gc ticks. 13 steps, 0 through 12, make about 130
                                    // ticks before a figure appears.
                                    if((go==2)&&((gc % 10)==0)){
                                        if(manlrt<12){
                                            manlrt++;
                                        }
                                        else{
                                            manrightx=0;
                                            manleftx=0;
                                            manlrt=0;
                                            // nextInt()%2 is -1, 0 or 1, so its absolute value is
                                            // 0 or 1 and the result is 1 (left) or 2 (right).
                                            manlrst=(Math.abs(mRandom.nextInt()%2))+1;
                                        }
                                    }
                                    break;
                                case 1:
                                    // Slide-in position is -width + manleftx*width/5. manleftx
                                    // runs 0..5, so the figure reaches x 0 after five frames.
                                    drawBitmap(g,manleft,(0-manleft.getWidth())+(manleftx*manleft.getWidth())/5,
                                                            (h)+20,36);
                                    if(manleftx<5){
                                        manleftx++;
                                    }
                                    else{
                                        manlrst=3;
                                    }
                                    break;
                                case 2:
                                    drawBitmap(g,manright,w+manright.getWidth()-(manrightx*manright.getWidth())/5,
                                            (h)+20,40);
                                    if(manrightx<5){
                                        manrightx++;
                                    }
                                    else{
                                        manlrst=4;
                                    }
                                    break;
                                case 3:
                                    drawBitmap(g,manleft,(0-manleft.getWidth())+(manleftx*manleft.getWidth())/5, 
                                            (h)+20,36);
                                    // The pause lasts three steps (manlrt 0..2), each 10 gc ticks
                                    // long, before the slide out.
                                    if((gc % 10)==0){
                                        if(manlrt<2){
                                            manlrt++;
                                        }
                                        else{
                                            manlrt=0;
                                            manlrst=5;
                                        }
                                    }
                                    break;
                                case 4:
                                    drawBitmap(g,manright,w+manright.getWidth()-(manrightx*manright.getWidth())/5,
                                            (h)+20,40);
                                    if((gc % 10)==0){
                                        if(manlrt<2){
                                            manlrt++;
                                        }
                                        else{
                                            manlrt=0;
                                            manlrst=6;
                                        }
                                    }
                                    break;
                                case 5:
                                    drawBitmap(g,manleft,(0-manleft.getWidth())+(manleftx*manleft.getWidth())/10, 
                                            (h)+20,36);
                                    if(manleftx>0){
                                        manleftx--;
                                    }
                                    else{
                                        manlrst=0;
                                    }
                                    break;
                                case 6:
                                    drawBitmap(g,manright,w+manright.getWidth()-(manrightx*manright.getWidth())/10, 
                                            (h)+20,40);
                                    if(manrightx>0){
                                        manrightx--;
                                    }
                                    else{
                                        manlrst=0;
                                    }
                                    break;
                            }

                            // showst picks the grade label showtxt[showst-1] (1-7). It stays up
                            // for six frames (showstt 0..5), and every new grade resets showstt so
                            // the label restarts.
                            if(showst>0){
                                drawBitmap(g,showtxt[showst-1],showtxtx,showtxty,3);
                                // The overlay is drawn only on even gc ticks, giving a blink.
                                if((gc%2)==0){
                                    drawBitmap(g,showtxtbg,showtxtx,showtxty,3);
                                }
                                if(showstt<5)
                                    showstt++;
                                else{
                                    showst=0;
                                    showstt=0;
                                }
                            }
                            
                            // The target arrow alternates sprites every third tick only before go
                            // reaches 3. After that it is forced to sprite 0.
                            if(((gc%3)==0)&&(go<3)){
                                if(arrot==0)
                                    arrot=1;
                                else
                                    arrot=0;
                            }
                            else{
                                arrot=0;
                            }
                            drawBitmap(g,arro[arrot],arrotx,arroty,20);
                                // lperfect per lane: 0 is off, 1 flashes for three frames
                                // (lperfectt 0..2) alternating parr1 and parr2, and 2 glows
                                // steadily while a held note is down.
                                for(int i=0;i<lperfect.length;i++){
                                switch(lperfect[i]){
                                    case 0:
                                        break;
                                    case 1:
                                        // parr1 and parr2 span all four lanes. The 31 px clip
                                        // shifted 30 px per lane lights only lane i.
                                        setClip(g,(arrotx-1)+i*30,(arroty-1),31,30);
                                        if((gc % 2)==0){
                                            drawBitmap(g,parr1,arrotx-1,arroty-1,20);
                                        }
                                        else{
                                            drawBitmap(g,parr2,arrotx-1,arroty-1,20);
                                        }
                                        restoreSetClip(g);
                                        if(lperfectt[i]<2){
                                            lperfectt[i]++;
                                        }
                                        else{
                                            lperfect[i]=0;
                                            lperfectt[i]=0;
                                        }
                                        break;
                                    case 2:
                                        setClip(g,(arrotx-1)+i*30,(arroty-1),31,30);
                                        drawBitmap(g,parr2,arrotx-1,arroty-1,20);
                                        restoreSetClip(g);
                                        break;
                                    }
                                }

                            // Each note's lane is encoded in the tens digit of marrst[i]: 41-49 is
                            // lane 0 (dir[0]), 81-89 is lane 1 (dir[1]), 21-29 is lane 2 (dir[2])
                            // and 61-69 is lane 3 (dir[3]). A units digit of exactly 1 marks a
                            // single tap note. Digits 2-9 mark a held note whose tail length comes
                            // from that digit. Values outside these four ranges are neither drawn
                            // nor graded.
                            for(int i=0;i<marrst.length;i++){
                                if(marrst[i]>40&&marrst[i]<50){
                                    if(marrst[i]==41){
                                        // marrck for tap notes: 0 is waiting for a grade, 1 is
                                        // graded or missed but still drawn, and -1 is hidden.
                                        if(marrck[i]>=0){
                                            // A note's screen y is marry[i]-marrtpy+h, so it
                                            // starts below the screen and moves up as marrtpy
                                            // grows. For example, with h 480, marry 600 and
                                            // marrtpy 1000, y is 80. Drawing is limited to y
                                            // between -h/2 and h+h/2 (-240..720 for h 480), but
                                            // grading below still runs for notes outside that
                                            // window.
                                            if((marry[i]-marrtpy+h)>(-h/2)&&(marry[i]-marrtpy+h)<(h+h/2)){
                                                // marr1 holds the four lane arrows side by side.
                                                // Drawing it at arrotx+1 with a 28 px clip starting
                                                // at arrotx+1 shows only columns 0-27, which is lane
                                                // 0's arrow.
                                                setClip(g,arrotx+1,(marry[i]-marrtpy+h),28,28);
                                                drawBitmap(g,marr1,arrotx+1,(marry[i]-marrtpy+h),20);
                                                restoreSetClip(g);
                                            }
                                            switch(marrck[i]){
                                                case 0:
                                                    // The miss test uses the signed gap, so it only
                                                    // fires once the note centre has scrolled more than
                                                    // 14 px past the target centre. Hit grading uses the
                                                    // absolute gap and its last band stops at exactly
                                                    // 14, so the same note can never be counted as both
                                                    // missed and graded in one frame.
                                                    if((arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>14){ //check miss
                                                        cbad++;
                                                        tpcbt=0;
                                                        marrck[i]=1;
                                                        showstt=0;
                                                        miss++;
                                                        showst=7;
                                                    }
                                                    // This branch does not reset dir[0]. While dir[0]
                                                    // stays 4, every pending tap note in lane 0 is
                                                    // re-tested each frame as it enters a band.
                                                    if(dir[0]==4){	//check hit
                                                        // The gap is between the target centre (arroty +
                                                        // arrow height/2) and the note centre. For example,
                                                        // with a target centre of 35 and a note at y 25 with
                                                        // a 28 px sprite (centre 39), the gap is 4, which is
                                                        // perfect. Bands are 0-5 perfect (+3 rm), 6-7 (+2),
                                                        // 8-9 (+1), 10-11 (+1), 12-13 (no change) and
                                                        // exactly 14 (-1 rm).
                                                        if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=0)&&
                                                          (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=5)){
                                                            // tpcbt counts consecutive perfects. Every perfect
                                                            // from the fifth in a row onward adds one to cbt,
                                                            // and each cbt is worth 300 points. For example,
                                                            // seven perfects in a row give cbt 3. Every other
                                                            // grade resets tpcbt to 0, except OK.
                                                            tpcbt++;	
                                                            if(tpcbt>=5){
                                                                cbt++;
                                                            }
                                                            cperfect++;
                                                            rm+=3;
                                                            lperfect[0]=1;
                                                            lperfectt[0]=0;
                                                            // Only a perfect tap sets marrck to -1, which fails
                                                            // the marrck>=0 test above so the note vanishes.
                                                            // Other grades set 1, which keeps drawing the note
                                                            // as it scrolls away but stops grading it.
                                                            marrck[i]=-1;
                                                            showstt=0;
                                                            showst=1;
                                                        }
                                                        else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=6)&&
                                                                (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=7)){
                                                            cwow++;
                                                            rm+=2;
                                                            tpcbt=0;
                                                            marrck[i]=1;
                                                            showstt=0;
                                                            showst=2;
                                                        }
                                                        else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=8)&&
                                                                (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=9)){
                                                            cgreat++;
                                                            rm+=1;
                                                            tpcbt=0;
                                                            marrck[i]=1;
                                                            showstt=0;
                                                            showst=3;
                                                        }
                                                        else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=10)&&
                                                                (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=11)){
                                                            cgood++;
                                                            rm+=1;
                                                            tpcbt=0;
                                                            marrck[i]=1;
                                                            showstt=0;
                                                            showst=4;
                                                        }
                                                        else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=12)&&
                                                                (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=13)){
                                                            // The OK band neither changes rm nor resets tpcbt,
                                                            // so an OK does not break a run of perfects toward
                                                            // the combo bonus.
                                                            cok++;
                                                            marrck[i]=1;
                                                            showstt=0;
                                                            showst=5;
                                                        }
                                                        else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=14)&&
                                                                (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=14)){
                                                            cnotgood++;
                                                            rm-=1;
                                                            tpcbt=0;
                                                            marrck[i]=1;
                                                            showstt=0;
                                                            showst=6;
                                                        }
                                                    }
                                                    break;
                                                case 1:
                                                    break;
                                                case 2:
                                                    break;
                                            }
                                        }
                                    }
                                    else{
                                        switch(marrck[i]){
                                            case 0:
                                                if((marry[i]-marrtpy+h)>(-h/2)&&(marry[i]-marrtpy+h)<(h+h/2)){
                                                    // Tail length is ((marrst[i]-40)+1)*8 px. For
                                                    // example, marrst 43 gives (3+1)*8 = 32 px. The clip
                                                    // starts 15 px below the head and is
                                                    // mcarr1.getHeight()-32 tall, while the bitmap is
                                                    // drawn that same height above the clip top. Only
                                                    // the 32 px that overlap end up visible, so a larger
                                                    // units digit gives a longer tail.
                                                    setClip(g,arrotx+1,(marry[i]+15)-marrtpy+h,28,mcarr1.getHeight()-(((marrst[i]-40)+1)*8));
                                                    drawBitmap(g,mcarr1,(arrotx+1),((marry[i]+15)-marrtpy+h-(mcarr1.getHeight()-(((marrst[i]-40)+1)*8))),20);
                                                    restoreSetClip(g);
                                                    setClip(g,arrotx+1,(marry[i]-marrtpy+h),28,28);
                                                    drawBitmap(g,marr1,(arrotx+1),(marry[i]-marrtpy+h),20);
                                                    restoreSetClip(g);
                                                }
                                                // A head hit in any band except the last moves the
                                                // note to marrck 1, the held state, where its tail
                                                // is graded on release. lperfect[0]=2 keeps the lane
                                                // glow lit steadily until the held state ends and
                                                // sets it back to 1.
                                                if(dir[0]==4){ 	//check hit
                                                    if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=0)&&
                                                      (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=5)){
                                                        lperfect[0]=2;
                                                        tpcbt++;	
                                                        if(tpcbt>=5){
                                                            cbt++;
                                                        }
                                                        cperfect++;
                                                        rm+=3;
                                                        showstt=0;
                                                        showst=1;
                                                        marrck[i]=1;
                                                    }
                                                    else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=6)&&
                                                            (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=7)){
                                                        lperfect[0]=2;
                                                        cwow++;
                                                        rm+=2;
                                                        tpcbt=0;
                                                        showstt=0;
                                                        showst=2;
                                                        marrck[i]=1;
                                                    }
                                                    else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=8)&&
                                                            (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=9)){
                                                        lperfect[0]=2;
                                                        cgood++;
                                                        rm+=1;
                                                        tpcbt=0;
                                                        showstt=0;
                                                        showst=4;
                                                        marrck[i]=1;
                                                    }
                                                    else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=10)&&
                                                            (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=11)){
                                                        lperfect[0]=2;
                                                        cok++;
                                                        showstt=0;
                                                        showst=5;
                                                        marrck[i]=1;
                                                    }
                                                    else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=12)&&
                                                            (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=14)){
                                                        cnotgood++;
                                                        rm-=1;
                                                        tpcbt=0;
                                                        showstt=0;
                                                        showst=6;
                                                        marrck[i]=2;
                                                    }
                                                }
                                                // On held heads the miss test comes after the hit
                                                // test, which is the reverse of the tap order above.
                                                // It cannot double count, because a gap above 14
                                                // matches no hit band.
                                                if((arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>14){ //check miss
                                                    cbad++;
                                                    tpcbt=0;
                                                    marrck[i]=2;
                                                    showstt=0;
                                                    miss++;
                                                    showst=7;
                                                }
                                                break;
                                            case 1:
                                                // The clip starts 15 px below the target top and
                                                // runs to the screen bottom. This keeps the held
                                                // tail from drawing above the target while it is
                                                // being held.
                                                setClip(g,arrotx+1,(arroty+15),28,(h-(arroty+15)));
                                                drawBitmap(g,mcarr2,arrotx+1+1,(marry[i]+15)-marrtpy+h-(mcarr1.getHeight()-(((marrst[i]-40)+1)*8)),20);
                                                restoreSetClip(g);
                                                setClip(g,arrotx-1,(arroty-1),31,30);
                                                drawBitmap(g,parr2,arrotx-1,arroty-1,20);
                                                restoreSetClip(g);
                                                // The tail is graded only when dir[0] is 14. The key
                                                // sprite loop below treats any value outside 1..9 as
                                                // unpressed.
                                                if(dir[0]==14){ 	//check hit
                                                    // Tail grading measures the gap between the bottom
                                                    // of the target (arroty + arrow height) and the
                                                    // on-screen tail end. The tail end is the head's y +
                                                    // 15 + ((digit)+1)*8. For example, with arroty 20,
                                                    // an arrow 30 px tall, a head at screen y 10 and
                                                    // marrst 43, the tail end is 10+15+32 = 57 and the
                                                    // target bottom is 50. The gap is 7, which grades as
                                                    // the second band.
                                                    if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-40)+1)*8)))>=0)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-40)+1)*8)))<=5)){
                                                        tpcbt++;	
                                                        if(tpcbt>=5){
                                                            cbt++;
                                                        }
                                                        cperfect++;
                                                        rm+=3;
                                                        lperfect[0]=1;
                                                        lperfectt[0]=0;
                                                        marrck[i]=-1;
                                                        showstt=0;
                                                        showst=1;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-40)+1)*8)))>=6)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-40)+1)*8)))<=7)){
                                                        cwow++;
                                                        rm+=2;
                                                        tpcbt=0;
                                                        lperfect[0]=1;
                                                        lperfectt[0]=0;
                                                        marrck[i]=-1;
                                                        showstt=0;
                                                        showst=2;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-40)+1)*8)))>=8)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-40)+1)*8)))<=9)){
                                                        cgreat++;
                                                        rm+=1;
                                                        tpcbt=0;
                                                        lperfect[0]=1;
                                                        lperfectt[0]=0;
                                                        marrck[i]=-1;	
                                                        showstt=0;
                                                        showst=3;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-40)+1)*8)))>=10)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-40)+1)*8)))<=11)){
                                                        cgood++;
                                                        rm+=1;
                                                        tpcbt=0;
                                                        lperfect[0]=1;
                                                        lperfectt[0]=0;
                                                        marrck[i]=-1;	
                                                        showstt=0;
                                                        showst=4;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-40)+1)*8)))>=12)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-40)+1)*8)))<=13)){
                                                        cok++;
                                                        lperfect[0]=1;
                                                        lperfectt[0]=0;
                                                        marrck[i]=-1;	
                                                        showstt=0;
                                                        showst=5;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-40)+1)*8)))>=14)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-40)+1)*8)))<=14)){
                                                        cnotgood++;
                                                        rm-=1;
                                                        tpcbt=0;
                                                        lperfect[0]=1;
                                                        lperfectt[0]=0;
                                                        marrck[i]=-1;	
                                                        showstt=0;
                                                        showst=6;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-40)+1)*8)))>14)){
                                                        cbad++;
                                                        tpcbt=0;
                                                        lperfect[0]=1;
                                                        lperfectt[0]=0;
                                                        mctpy[2]=Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-40)+1)*8)));
                                                        marrck[i]=3;
                                                        showstt=0;
                                                        showst=7;
                                                    }
                                                    // Clearing the lane's value means one release value
                                                    // grades only one held note and only once. The
                                                    // single tap branches never clear dir[] themselves.
                                                    dir[0]=0;
                                                }
                                                // This runs every frame, whether or not a release
                                                // was graded above. Once the tail end has risen
                                                // above the target bottom (positive difference)
                                                // without a grading release, the note counts as bad.
                                                // It also bumps miss, which drains the health bar,
                                                // and marrck becomes -1 so the note stops being
                                                // drawn.
                                                if((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-40)+1)*8))>0){
                                                    cbad++;
                                                    tpcbt=0;
                                                    lperfect[0]=1;
                                                    lperfectt[0]=0;
                                                    marrck[i]=-1;	
                                                    showstt=0;
                                                    miss++;
                                                    showst=7;
                                                }
                                                break;
                                            // marrck 2 (head missed or graded 12-14) and 3 (tail
                                            // released far off) draw the note with marr2 and are
                                            // never graded again.
                                            case 2:
                                                if((marry[i]-marrtpy+h)>(-h/2)&&(marry[i]-marrtpy+h)<(h+h/2)){
                                                    // (arrotx+1-114)+113 equals arrotx, and mcarr1 is
                                                    // drawn 113 px left of that. The 27 px clip
                                                    // therefore shows columns 113-139 of mcarr1 for lane
                                                    // 0's dimmed tail. The other lanes shift both
                                                    // numbers to pick their own column.
                                                    setClip(g,(arrotx+1-114)+113,(marry[i]+15)-marrtpy+h,27,mcarr1.getHeight()-(((marrst[i]-40)+1)*8));
                                                    drawBitmap(g,mcarr1,(arrotx+1-114),(marry[i]+15)-marrtpy+h-(mcarr1.getHeight()-(((marrst[i]-40)+1)*8)),20);
                                                    restoreSetClip(g);
                                                    setClip(g,arrotx+1,(marry[i]-marrtpy+h),28,28);
                                                    drawBitmap(g,marr2,(arrotx+1),(marry[i]-marrtpy+h),20);
                                                    restoreSetClip(g);
                                                }
                                                break;
                                            case 3:
                                                if((marry[i]-marrtpy+h)>(-h/2)&&(marry[i]-marrtpy+h)<(h+h/2)){
                                                    setClip(g,(arrotx+1-114)+113,(marry[i]+15)-marrtpy+h,27,mcarr1.getHeight()-(((marrst[i]-40)+1)*8));
                                                    drawBitmap(g,mcarr1,(arrotx+1-114),(marry[i]+15)-marrtpy+h-(mcarr1.getHeight()-(((marrst[i]-40)+1)*8)),20);
                                                    restoreSetClip(g);
                                                    setClip(g,arrotx+1,(marry[i]-marrtpy+h),28,28);
                                                    drawBitmap(g,marr2,(arrotx+1),(marry[i]-marrtpy+h),20);
                                                    restoreSetClip(g);
                                                }
                                                break;
                                        }
                                    }
                                }
                                // Lane 1 repeats lane 0's rules with dir[1] values 8 (press) and
                                // 18 (tail grading), lperfect[1], and an x offset of 28.
                                if(marrst[i]>80&&marrst[i]<90){
                                    if(marrst[i]==81){
                                        if(marrck[i]>=0){
                                            if((marry[i]-marrtpy+h)>(-h/2)&&(marry[i]-marrtpy+h)<(h+h/2)){
                                                // Lane 1 draws the strip at arrotx+2 and clips from
                                                // arrotx+30, showing columns 28-55. Lanes 2 and 3
                                                // below use +56 and +84 the same way.
                                                setClip(g,(arrotx+2)+28,(marry[i]-marrtpy+h),28,28);
                                                drawBitmap(g,marr1,(arrotx+2),(marry[i]-marrtpy+h),20);
                                                restoreSetClip(g);
                                            }
                                            switch(marrck[i]){
                                                case 0:
                                                    if((arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>14){ //check miss
                                                        cbad++;
                                                        tpcbt=0;
                                                        marrck[i]=1;
                                                        showstt=0;
                                                        miss++;
                                                        showst=7;
                                                    }
                                                    if(dir[1]==8){	//check hit
                                                        if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=0)&&
                                                          (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=5)){
                                                            tpcbt++;	
                                                            if(tpcbt>=5){
                                                                cbt++;
                                                            }
                                                            cperfect++;
                                                            rm+=3;
                                                            lperfect[1]=1;
                                                            lperfectt[1]=0;
                                                            marrck[i]=-1;
                                                            showstt=0;
                                                            showst=1;
                                                        }
                                                        else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=6)&&
                                                                (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=7)){
                                                            cwow++;
                                                            rm+=2;
                                                            tpcbt=0;
                                                            marrck[i]=1;
                                                            showstt=0;
                                                            showst=2;
                                                        }
                                                        else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=8)&&
                                                                (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=9)){
                                                            cgreat++;
                                                            rm+=1;
                                                            tpcbt=0;
                                                            marrck[i]=1;
                                                            showstt=0;
                                                            showst=3;
                                                        }
                                                        else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=10)&&
                                                                (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=11)){
                                                            cgood++;
                                                            rm+=1;
                                                            tpcbt=0;
                                                            marrck[i]=1;
                                                            showstt=0;
                                                            showst=4;
                                                        }
                                                        else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=12)&&
                                                                (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=13)){
                                                            cok++;
                                                            marrck[i]=1;
                                                            showstt=0;
                                                            showst=5;
                                                        }
                                                        else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=14)&&
                                                               (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=14)){
                                                            cnotgood++;
                                                            rm-=1;
                                                            tpcbt=0;
                                                            marrck[i]=1;
                                                            showstt=0;
                                                            showst=6;
                                                        }
                                                    }
                                                    break;
                                                case 1:
                                                    break;
                                                case 2:
                                                    break;
                                            }
                                        }
                                    }
                                    else{
                                        switch(marrck[i]){
                                            case 0:
                                                if((marry[i]-marrtpy+h)>(-h/2)&&(marry[i]-marrtpy+h)<(h+h/2)){
                                                    setClip(g,(arrotx+2)+28,(marry[i]+15)-marrtpy+h,28,mcarr1.getHeight()-(((marrst[i]-80)+1)*8));
                                                    drawBitmap(g,mcarr1,(arrotx+2),(marry[i]+15)-marrtpy+h-(mcarr1.getHeight()-(((marrst[i]-80)+1)*8)),20);
                                                    restoreSetClip(g);
                                                    setClip(g,(arrotx+2)+28,(marry[i]-marrtpy+h),28,28);
                                                    drawBitmap(g,marr1,(arrotx+2),(marry[i]-marrtpy+h),20);
                                                    restoreSetClip(g);
                                                }
                                                if(dir[1]==8){ //check hit
                                                    if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=0)&&
                                                      (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=5)){
                                                        lperfect[1]=2;
                                                        tpcbt++;	
                                                        if(tpcbt>=5){
                                                            cbt++;
                                                        }
                                                        cperfect++;
                                                        rm+=3;
                                                        showstt=0;
                                                        showst=1;
                                                        marrck[i]=1;
                                                    }
                                                    else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=6)&&
                                                            (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=7)){
                                                        lperfect[1]=2;
                                                        cwow++;
                                                        rm+=2;
                                                        tpcbt=0;
                                                        showstt=0;
                                                        showst=2;
                                                        marrck[i]=1;
                                                    }
                                                    else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=8)&&
                                                            (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=9)){
                                                        lperfect[1]=2;
                                                        cgood++;
                                                        rm+=1;
                                                        tpcbt=0;
                                                        showstt=0;
                                                        showst=4;
                                                        marrck[i]=1;
                                                    }
                                                    else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=10)&&
                                                            (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=11)){
                                                        lperfect[1]=2;
                                                        cok++;
                                                        showstt=0;
                                                        showst=5;
                                                        marrck[i]=1;
                                                    }
                                                    else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=12)&&
                                                            (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=14)){
                                                        cnotgood++;
                                                        rm-=1;
                                                        tpcbt=0;
                                                        showstt=0;
                                                        showst=6;
                                                        marrck[i]=2;
                                                    }
                                                }
                                                if((arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>14){ //check miss
                                                    cbad++;
                                                    tpcbt=0;
                                                    marrck[i]=2;
                                                    showstt=0;
                                                    miss++;
                                                    showst=7;
                                                }
                                                break;
                                            case 1:
                                                setClip(g,(arrotx+2)+28,(arroty+15),28,(h-(arroty+15)));
                                                drawBitmap(g,mcarr2,(arrotx+2),(marry[i]+15)-marrtpy+h-(mcarr1.getHeight()-(((marrst[i]-80)+1)*8)),20);
                                                restoreSetClip(g);
                                                setClip(g,(arrotx-1)+30,(arroty-1),31,30);
                                                drawBitmap(g,parr2,arrotx-1,arroty-1,20);
                                                restoreSetClip(g);
                                                if(dir[1]==18){	//check hit
                                                    if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-80)+1)*8)))>=0)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-80)+1)*8)))<=5)){
                                                        tpcbt++;	
                                                        if(tpcbt>=5){
                                                            cbt++;
                                                        }
                                                        cperfect++;
                                                        rm+=3;
                                                        lperfect[1]=1;
                                                        lperfectt[1]=0;
                                                        marrck[i]=-1;
                                                        showstt=0;
                                                        showst=1;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-80)+1)*8)))>=6)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-80)+1)*8)))<=7)){
                                                        cwow++;
                                                        rm+=2;
                                                        tpcbt=0;
                                                        lperfect[1]=1;
                                                        lperfectt[1]=0;
                                                        marrck[i]=-1;
                                                        showstt=0;
                                                        showst=2;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-80)+1)*8)))>=8)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-80)+1)*8)))<=9)){
                                                        cgreat++;
                                                        rm+=1;
                                                        tpcbt=0;
                                                        lperfect[1]=1;
                                                        lperfectt[1]=0;
                                                        marrck[i]=-1;	
                                                        showstt=0;
                                                        showst=3;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-80)+1)*8)))>=10)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-80)+1)*8)))<=11)){
                                                        cgood++;
                                                        rm+=1;
                                                        tpcbt=0;
                                                        lperfect[1]=1;
                                                        lperfectt[1]=0;
                                                        marrck[i]=-1;	
                                                        showstt=0;
                                                        showst=4;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-80)+1)*8)))>=12)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-80)+1)*8)))<=13)){
                                                        cok++;
                                                        lperfect[1]=1;
                                                        lperfectt[1]=0;
                                                        marrck[i]=-1;	
                                                        showstt=0;
                                                        showst=5;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-80)+1)*8)))>=14)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-80)+1)*8)))<=14)){
                                                        cnotgood++;
                                                        rm-=1;
                                                        tpcbt=0;
                                                        lperfect[1]=1;
                                                        lperfectt[1]=0;
                                                        marrck[i]=-1;	
                                                        showstt=0;
                                                        showst=6;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-80)+1)*8)))>14)){
                                                        cbad++;
                                                        tpcbt=0;
                                                        lperfect[1]=1;
                                                        lperfectt[1]=0;
                                                        mctpy[2]=Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-80)+1)*8)));
                                                        marrck[i]=3;	
                                                        showstt=0;
                                                        showst=7;
                                                    }
                                                    dir[1]=0;
                                                }
                                                if((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-80)+1)*8))>0){
                                                    cbad++;
                                                    tpcbt=0;
                                                    lperfect[1]=1;
                                                    lperfectt[1]=0;
                                                    marrck[i]=-1;	
                                                    showstt=0;
                                                    miss++;
                                                    showst=7;
                                                }
                                                break;
                                            case 2:
                                                if((marry[i]-marrtpy+h)>(-h/2)&&(marry[i]-marrtpy+h)<(h+h/2)){
                                                    setClip(g,(arrotx+2-114)+113+29,(marry[i]+15)-marrtpy+h,27,mcarr1.getHeight()-(((marrst[i]-80)+1)*8));
                                                    drawBitmap(g,mcarr1,(arrotx+2-114),(marry[i]+15)-marrtpy+h-(mcarr1.getHeight()-(((marrst[i]-80)+1)*8)),20);
                                                    restoreSetClip(g);
                                                    setClip(g,(arrotx+2)+28,(marry[i]-marrtpy+h),28,28);
                                                    drawBitmap(g,marr2,(arrotx+2),(marry[i]-marrtpy+h),20);
                                                    restoreSetClip(g);
                                                }
                                                break;
                                            case 3:
                                                if((marry[i]-marrtpy+h)>(-h/2)&&(marry[i]-marrtpy+h)<(h+h/2)){
                                                    setClip(g,(arrotx+2-114)+113+29,(marry[i]+15)-marrtpy+h,27,mcarr1.getHeight()-(((marrst[i]-80)+1)*8));
                                                    drawBitmap(g,mcarr1,(arrotx+2-114),(marry[i]+15)-marrtpy+h-(mcarr1.getHeight()-(((marrst[i]-80)+1)*8)),20);
                                                    restoreSetClip(g);
                                                    setClip(g,(arrotx+2)+28,(marry[i]-marrtpy+h),28,28);
                                                    drawBitmap(g,marr2,(arrotx+2),(marry[i]-marrtpy+h),20);
                                                    restoreSetClip(g);
                                                }
                                                break;
                                        }
                                    }
                                }
                                // Lane 2 repeats lane 0's rules with dir[2] values 2 and 12,
                                // lperfect[2], and an x offset of 56. Its held-state branches use
                                // mcarr2 for the tail where lanes 0 and 1 use mcarr1.
                                if(marrst[i]>20&&marrst[i]<30){
                                    if(marrst[i]==21){
                                        if(marrck[i]>=0){
                                            if((marry[i]-marrtpy+h)>(-h/2)&&(marry[i]-marrtpy+h)<(h+h/2)){
                                                setClip(g,(arrotx+3)+56,(marry[i]-marrtpy+h),28,28);
                                                drawBitmap(g,marr1,(arrotx+3),(marry[i]-marrtpy+h),20);
                                                restoreSetClip(g);
                                            }
                                            switch(marrck[i]){
                                                case 0:
                                                    if((arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>14){ 	//check miss
                                                        cbad++;
                                                        tpcbt=0;
                                                        marrck[i]=1;
                                                        showstt=0;
                                                        miss++;
                                                        showst=7;
                                                    }
                                                    if(dir[2]==2){ //check hit
                                                        if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=0)&&
                                                          (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=5)){
                                                            tpcbt++;	
                                                            if(tpcbt>=5){
                                                                cbt++;
                                                            }
                                                            cperfect++;
                                                            rm+=3;
                                                            lperfect[2]=1;
                                                            lperfectt[2]=0;
                                                            marrck[i]=-1;
                                                            showstt=0;
                                                            showst=1;
                                                        }
                                                        else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=6)&&
                                                                (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=7)){
                                                            cwow++;
                                                            rm+=2;
                                                            tpcbt=0;
                                                            marrck[i]=1;
                                                            showstt=0;
                                                            showst=2;
                                                        }
                                                        else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=8)&&
                                                                (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=9)){
                                                            cgreat++;
                                                            rm+=1;
                                                            tpcbt=0;
                                                            marrck[i]=1;	
                                                            showstt=0;
                                                            showst=3;
                                                        }
                                                        else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=10)&&
                                                                (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=11)){
                                                            cgood++;
                                                            rm+=1;
                                                            tpcbt=0;
                                                            marrck[i]=1;	
                                                            showstt=0;
                                                            showst=4;
                                                        }
                                                        else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=12)&&
                                                               (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=13)){
                                                            cok++;
                                                            marrck[i]=1;
                                                            showstt=0;
                                                            showst=5;
                                                        }
                                                        else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=14)&&
                                                                (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=14)){
                                                            cnotgood++;
                                                            rm-=1;
                                                            tpcbt=0;
                                                            marrck[i]=1;
                                                            showstt=0;
                                                            showst=6;
                                                        }
                                                    }
                                                    break;
                                                case 1:
                                                    break;
                                                case 2:
                                                    break;
                                            }
                                        }
                                    }
                                    else{
                                        switch(marrck[i]){
                                            case 0:
                                                if((marry[i]-marrtpy+h)>(-h/2)&&(marry[i]-marrtpy+h)<(h+h/2)){
                                                    setClip(g,(arrotx+3)+56,(marry[i]+15)-marrtpy+h,28,mcarr1.getHeight()-(((marrst[i]-20)+1)*8));
                                                    drawBitmap(g,mcarr1,(arrotx+3),(marry[i]+15)-marrtpy+h-(mcarr1.getHeight()-(((marrst[i]-20)+1)*8)),20);
                                                    restoreSetClip(g);
                                                    setClip(g,(arrotx+3)+56,(marry[i]-marrtpy+h),28,28);
                                                    drawBitmap(g,marr1,(arrotx+3),(marry[i]-marrtpy+h),20);
                                                    restoreSetClip(g);
                                                }
                                                if(dir[2]==2){ 	//check hit
                                                    if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=0)&&
                                                      (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=5)){
                                                        lperfect[2]=2;
                                                        tpcbt++;	
                                                        if(tpcbt>=5){
                                                            cbt++;
                                                        }
                                                        cperfect++;
                                                        rm+=3;
                                                        showstt=0;
                                                        showst=1;
                                                        marrck[i]=1;
                                                    }
                                                    else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=6)&&
                                                            (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=7)){
                                                        lperfect[2]=2;
                                                        cwow++;
                                                        rm+=2;
                                                        tpcbt=0;
                                                        showstt=0;
                                                        showst=2;
                                                        marrck[i]=1;
                                                    }
                                                    else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=8)&&
                                                            (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=9)){
                                                        lperfect[2]=2;
                                                        cgood++;
                                                        rm+=1;
                                                        tpcbt=0;
                                                        showstt=0;
                                                        showst=4;
                                                        marrck[i]=1;
                                                    }
                                                    else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=10)&&
                                                            (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=11)){
                                                        lperfect[2]=2;
                                                        cok++;
                                                        showstt=0;
                                                        showst=5;
                                                        marrck[i]=1;
                                                    }
                                                    else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=12)&&
                                                            (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=14)){
                                                        cnotgood++;
                                                        rm-=1;
                                                        tpcbt=0;
                                                        showstt=0;
                                                        showst=6;
                                                        marrck[i]=2;
                                                    }
                                                }
                                                if((arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>14){ 	//check miss
                                                    cbad++;
                                                    tpcbt=0;
                                                    marrck[i]=2;
                                                    showstt=0;
                                                    miss++;
                                                    showst=7;
                                                }
                                                break;
                                            case 1:
                                                setClip(g,(arrotx+3)+57,arroty+15,28,(h-(arroty+15)));
                                                drawBitmap(g,mcarr2,(arrotx+3)+1,(marry[i]+15)-marrtpy+h-(mcarr1.getHeight()-(((marrst[i]-20)+1)*8)),20);
                                                restoreSetClip(g);
                                                setClip(g,(arrotx-1)+60,(arroty-1),31,30);
                                                drawBitmap(g,parr2,arrotx-1,arroty-1,20);
                                                restoreSetClip(g);
                                                if(dir[2]==12){ 	//check hit
                                                    if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-20)+1)*8)))>=0)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-20)+1)*8)))<=5)){
                                                        tpcbt++;	
                                                        if(tpcbt>=5){
                                                            cbt++;
                                                        }
                                                        cperfect++;
                                                        rm+=3;
                                                        lperfect[2]=1;
                                                        lperfectt[2]=0;
                                                        marrck[i]=-1;
                                                        showstt=0;
                                                        showst=1;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-20)+1)*8)))>=6)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-20)+1)*8)))<=7)){
                                                        cwow++;
                                                        rm+=2;
                                                        tpcbt=0;
                                                        lperfect[2]=1;
                                                        lperfectt[2]=0;
                                                        marrck[i]=-1;
                                                        showstt=0;
                                                        showst=2;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-20)+1)*8)))>=8)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-20)+1)*8)))<=9)){
                                                        cgreat++;
                                                        rm+=1;
                                                        tpcbt=0;
                                                        lperfect[2]=1;
                                                        lperfectt[2]=0;
                                                        marrck[i]=-1;	
                                                        showstt=0;
                                                        showst=3;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-20)+1)*8)))>=10)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-20)+1)*8)))<=11)){
                                                        cgood++;
                                                        rm+=1;
                                                        tpcbt=0;
                                                        lperfect[2]=1;
                                                        lperfectt[2]=0;
                                                        marrck[i]=-1;	
                                                        showstt=0;
                                                        showst=4;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-20)+1)*8)))>=12)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-20)+1)*8)))<=13)){
                                                        cok++;
                                                        lperfect[2]=1;
                                                        lperfectt[2]=0;
                                                        marrck[i]=-1;	
                                                        showstt=0;
                                                        showst=5;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-20)+1)*8)))>=14)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-20)+1)*8)))<=14)){
                                                        cnotgood++;
                                                        rm-=1;
                                                        tpcbt=0;
                                                        lperfect[2]=1;
                                                        lperfectt[2]=0;
                                                        marrck[i]=-1;	
                                                        showstt=0;
                                                        showst=6;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-20)+1)*8)))>14)){
                                                        cbad++;
                                                        tpcbt=0;
                                                        lperfect[2]=1;
                                                        lperfectt[2]=0;
                                                        mctpy[2]=Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-20)+1)*8)));
                                                        marrck[i]=3;	
                                                        showstt=0;
                                                        showst=7;
                                                    }
                                                    dir[2]=0;
                                                }
                                                if((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-20)+1)*8))>0){
                                                    cbad++;
                                                    tpcbt=0;
                                                    lperfect[2]=1;
                                                    lperfectt[2]=0;
                                                    marrck[i]=-1;	
                                                    showstt=0;
                                                    miss++;
                                                    showst=7;
                                                }
                                                break;
                                            case 2:
                                                if((marry[i]-marrtpy+h)>(-h/2)&&(marry[i]-marrtpy+h)<(h+h/2)){
                                                    // Here the dimmed tail is drawn from mcarr2 and the
                                                    // clip selects columns 115-141, because the bitmap
                                                    // is drawn at arrotx-54 and clipped from arrotx+61.
                                                    setClip(g,(arrotx+3-57)+58+57,(marry[i]+15)-marrtpy+h,27,mcarr1.getHeight()-(((marrst[i]-20)+1)*8));
                                                    drawBitmap(g,mcarr2,(arrotx+3-57),(marry[i]+15)-marrtpy+h-(mcarr1.getHeight()-(((marrst[i]-20)+1)*8)),20);
                                                    restoreSetClip(g);
                                                    setClip(g,(arrotx+3)+56,(marry[i]-marrtpy+h),28,28);
                                                    drawBitmap(g,marr2,(arrotx+3),(marry[i]-marrtpy+h),20);
                                                    restoreSetClip(g);
                                                }
                                                break;
                                            case 3:
                                                if((marry[i]-marrtpy+h)>(-h/2)&&(marry[i]-marrtpy+h)<(h+h/2)){
                                                    setClip(g,(arrotx+3-57)+58+57,(marry[i]+15)-marrtpy+h,27,mcarr1.getHeight()-(((marrst[i]-20)+1)*8));
                                                    drawBitmap(g,mcarr2,(arrotx+3-57),(marry[i]+15)-marrtpy+h-(mcarr1.getHeight()-(((marrst[i]-20)+1)*8)),20);
                                                    restoreSetClip(g);
                                                    setClip(g,(arrotx+3)+56,(marry[i]-marrtpy+h),28,28);
                                                    drawBitmap(g,marr2,(arrotx+3),(marry[i]-marrtpy+h),20);
                                                    restoreSetClip(g);
                                                }
                                                break;
                                        }
                                    }
                                }
                                // Lane 3 repeats lane 0's rules with dir[3] values 6 and 16,
                                // lperfect[3], and an x offset of 84.
                                if(marrst[i]>60&&marrst[i]<70){
                                    if(marrst[i]==61){
                                        if(marrck[i]>=0){
                                            if((marry[i]-marrtpy+h)>(-h/2)&&(marry[i]-marrtpy+h)<(h+h/2)){
                                                setClip(g,(arrotx+5)+84,(marry[i]-marrtpy+h),28,28);
                                                drawBitmap(g,marr1,(arrotx+5),(marry[i]-marrtpy+h),20);
                                                restoreSetClip(g);
                                            }
                                            switch(marrck[i]){
                                                case 0:
                                                    if((arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>14){ 	//check miss
                                                        cbad++;
                                                        tpcbt=0;
                                                        marrck[i]=1;
                                                        showstt=0;
                                                        miss++;
                                                        showst=7;
                                                    }
                                                    if(dir[3]==6){ 	//check hit
                                                        if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=0)&&
                                                          (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=5)){
                                                            tpcbt++;	
                                                            if(tpcbt>=5){
                                                                cbt++;
                                                            }
                                                            cperfect++;
                                                            rm+=3;
                                                            lperfect[3]=1;
                                                            lperfectt[3]=0;
                                                            marrck[i]=-1;
                                                            showstt=0;
                                                            showst=1;
                                                        }
                                                        else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=6)&&
                                                                (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=7)){
                                                            cwow++;
                                                            rm+=2;
                                                            tpcbt=0;
                                                            marrck[i]=1;
                                                            showstt=0;
                                                            showst=2;
                                                        }
                                                        else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=8)&&
                                                                (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=9)){
                                                            cgreat++;
                                                            rm+=1;
                                                            tpcbt=0;
                                                            marrck[i]=1;
                                                            showstt=0;
                                                            showst=3;
                                                        }
                                                        else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=10)&&
                                                                (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=11)){
                                                            cgood++;
                                                            rm+=1;
                                                            tpcbt=0;
                                                            marrck[i]=1;
                                                            showstt=0;
                                                            showst=4;
                                                        }
                                                        else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=12)&&
                                                               (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=13)){
                                                            cok++;
                                                            marrck[i]=1;
                                                            showstt=0;
                                                            showst=5;
                                                        }
                                                        else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=14)&&
                                                               (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=14)){
                                                            cnotgood++;
                                                            rm-=1;
                                                            tpcbt=0;
                                                            marrck[i]=1;
                                                            showstt=0;
                                                            showst=6;
                                                        }
                                                    }
                                                    break;
                                                case 1:
                                                    break;
                                                case 2:
                                                    break;
                                            }
                                        }
                                    }
                                    else{
                                        switch(marrck[i]){
                                            case 0:
                                                if((marry[i]-marrtpy+h)>(-h/2)&&(marry[i]-marrtpy+h)<(h+h/2)){
                                                    setClip(g,(arrotx+5)+84,(marry[i]+15)-marrtpy+h,28,mcarr1.getHeight()-(((marrst[i]-60)+1)*8));
                                                    drawBitmap(g,mcarr1,(arrotx+5),(marry[i]+15)-marrtpy+h-(mcarr1.getHeight()-(((marrst[i]-60)+1)*8)),20);
                                                    restoreSetClip(g);
                                                    setClip(g,(arrotx+5)+84,(marry[i]-marrtpy+h),28,28);
                                                    drawBitmap(g,marr1,(arrotx+5),(marry[i]-marrtpy+h),20);
                                                    restoreSetClip(g);
                                                }
                                                if(dir[3]==6){ 	//check hit
                                                    if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=0)&&
                                                      (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=5)){
                                                        lperfect[3]=2;
                                                        tpcbt++;	
                                                        if(tpcbt>=5){
                                                            cbt++;
                                                        }
                                                        cperfect++;
                                                        rm+=3;
                                                        showstt=0;
                                                        showst=1;
                                                        marrck[i]=1;
                                                    }
                                                    else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=6)&&
                                                            (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=7)){
                                                        lperfect[3]=2;
                                                        cwow++;
                                                        rm+=2;
                                                        tpcbt=0;
                                                        showstt=0;
                                                        showst=2;
                                                        marrck[i]=1;
                                                    }
                                                    else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=8)&&
                                                            (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=9)){
                                                        lperfect[3]=2;
                                                        cgood++;
                                                        rm+=1;
                                                        tpcbt=0;
                                                        showstt=0;
                                                        showst=4;
                                                        marrck[i]=1;
                                                    }
                                                    else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=10)&&
                                                            (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=11)){
                                                        lperfect[3]=2;
                                                        cok++;
                                                        showstt=0;
                                                        showst=5;
                                                        marrck[i]=1;
                                                    }
                                                    else if((Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>=12)&&
                                                            (Math.abs(arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))<=14)){
                                                        cnotgood++;
                                                        rm-=1;
                                                        tpcbt=0;
                                                        showstt=0;
                                                        showst=6;
                                                        marrck[i]=2;
                                                    }
                                                }
                                                if((arroty+arro[0].getHeight()/2-((marry[i]-marrtpy+h)+(marr1.getHeight()/2)))>14){ 	//check miss
                                                    cbad++;
                                                    tpcbt=0;
                                                    marrck[i]=2;
                                                    showstt=0;
                                                    miss++;
                                                    showst=7;
                                                }
                                                break;
                                            case 1:
                                                setClip(g,(arrotx+5)+85,arroty+15,28,(h-(arroty+15)));
                                                drawBitmap(g,mcarr2,(arrotx+5)+1,(marry[i]+15)-marrtpy+h-(mcarr1.getHeight()-(((marrst[i]-60)+1)*8)),20);
                                                restoreSetClip(g);
                                                setClip(g,(arrotx-1)+90,(arroty-1),31,70);
                                                drawBitmap(g,parr2,arrotx-1,arroty-1,20);
                                                restoreSetClip(g);
                                                if(dir[3]==16){ 	//check hit
                                                    if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-60)+1)*8)))>=0)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-60)+1)*8)))<=5)){
                                                        tpcbt++;	
                                                        if(tpcbt>=5){
                                                            cbt++;
                                                        }
                                                        cperfect++;
                                                        rm+=3;
                                                        lperfect[3]=1;
                                                        lperfectt[3]=0;
                                                        marrck[i]=-1;
                                                        showstt=0;
                                                        showst=1;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-60)+1)*8)))>=6)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-60)+1)*8)))<=7)){
                                                        cwow++;
                                                        rm+=2;
                                                        tpcbt=0;
                                                        lperfect[3]=1;
                                                        lperfectt[3]=0;
                                                        marrck[i]=-1;
                                                        showstt=0;
                                                        showst=2;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-60)+1)*8)))>=8)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-60)+1)*8)))<=9)){
                                                        cgreat++;
                                                        rm+=1;
                                                        tpcbt=0;
                                                        lperfect[3]=1;
                                                        lperfectt[3]=0;
                                                        marrck[i]=-1;	
                                                        showstt=0;
                                                        showst=3;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-60)+1)*8)))>=10)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-60)+1)*8)))<=11)){
                                                        cgood++;
                                                        rm+=1;
                                                        tpcbt=0;
                                                        lperfect[3]=1;
                                                        lperfectt[3]=0;
                                                        marrck[i]=-1;	
                                                        showstt=0;
                                                        showst=4;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-60)+1)*8)))>=12)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-60)+1)*8)))<=13)){
                                                        cok++;
                                                        lperfect[3]=1;
                                                        lperfectt[3]=0;
                                                        marrck[i]=-1;	
                                                        showstt=0;
                                                        showst=5;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-60)+1)*8)))>=14)&&(Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-60)+1)*8)))<=14)){
                                                        cnotgood++;
                                                        rm-=1;
                                                        tpcbt=0;
                                                        lperfect[3]=1;
                                                        lperfectt[3]=0;
                                                        marrck[i]=-1;	
                                                        showstt=0;
                                                        showst=6;
                                                    }
                                                    else if((Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-60)+1)*8)))>14)){
                                                        cbad++;
                                                        tpcbt=0;
                                                        lperfect[3]=1;
                                                        lperfectt[3]=0;
                                                        mctpy[2]=Math.abs((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-60)+1)*8)));
                                                        marrck[i]=3;	
                                                        showstt=0;
                                                        showst=7;
                                                    }
                                                    dir[3]=0;
                                                }
                                                if((arroty+arro[0].getHeight())-((marry[i]+15)-marrtpy+h+(((marrst[i]-60)+1)*8))>0){
                                                    cbad++;
                                                    tpcbt=0;
                                                    lperfect[3]=1;
                                                    lperfectt[3]=0;
                                                    marrck[i]=-1;	
                                                    showstt=0;
                                                    miss++;
                                                    showst=7;
                                                }
                                                break;
                                            case 2:
                                                if((marry[i]-marrtpy+h)>(-h/2)&&(marry[i]-marrtpy+h)<(h+h/2)){
                                                    setClip(g,(arrotx+5-56)+115+28,(marry[i]+15)-marrtpy+h,27,mcarr1.getHeight()-(((marrst[i]-60)+1)*8));
                                                    drawBitmap(g,mcarr2,(arrotx+5-56),(marry[i]+15)-marrtpy+h-(mcarr1.getHeight()-(((marrst[i]-60)+1)*8)),20);
                                                    restoreSetClip(g);
                                                    setClip(g,(arrotx+5)+56+28,(marry[i]-marrtpy+h),28,28);
                                                    drawBitmap(g,marr2,(arrotx+5),(marry[i]-marrtpy+h),20);
                                                    restoreSetClip(g);
                                                }
                                                break;
                                            case 3:
                                                if((marry[i]-marrtpy+h)>(-h/2)&&(marry[i]-marrtpy+h)<(h+h/2)){
                                                    setClip(g,(arrotx+5-56)+115+28,(marry[i]+15)-marrtpy+h,27,mcarr1.getHeight()-(((marrst[i]-60)+1)*8));
                                                    drawBitmap(g,mcarr2,(arrotx+5-56),(marry[i]+15)-marrtpy+h-(mcarr1.getHeight()-(((marrst[i]-60)+1)*8)),20);
                                                    restoreSetClip(g);
                                                    setClip(g,(arrotx+5)+56+28,(marry[i]-marrtpy+h),28,28);
                                                    drawBitmap(g,marr2,(arrotx+5),(marry[i]-marrtpy+h),20);
                                                    restoreSetClip(g);
                                                }
                                                break;
                                        }
                                    }
                                }
                            }
                            // go: 0 shows "ready", 1 shows "go", 2 runs play, 3 is set once
                            // marrtpy reaches fd, and 4 is set when the health bar empties.
                            switch(go){
                                case 0:
                                    drawBitmap(g,imgready,w/2,h/2,3);
                                    // Each intro image shows for 21 frames (got 0..20).
                                    if(got<20){
                                        got++;
                                    }
                                    else{
                                        got=0;
                                        go=1;
                                    }
                                    break;
                                case 1:
                                    drawBitmap(g,imggo,w/2,h/2,3);
                                    if(got<20){
                                        got++;
                                    }
                                    else{
                                        got=0;
                                        go=2;
                                    }
                                    break;
                                case 2:
                                    // gc wraps from 10000 back to 1 rather than 0. Every cadence
                                    // check uses gc%n, so the wrap only causes one uneven
                                    // interval.
                                    if(gc<10000){
                                        gc++;
                                    }
                                    else{
                                        gc=1;
                                    }
                                    if((gc%6)==0){
                                        if(manmoutht==0)
                                            manmoutht=1;
                                        else
                                            manmoutht=0;
                                    }
                                    if((gc%3)==0){
                                        if(marrt<3){
                                            marrt++;
                                        }
                                        else{
                                            marrt=0;
                                        }
                                    }
                                    // The chart scrolls by speed pixels per frame until marrtpy
                                    // reaches fd. The dancers are then reset to frame 0 and go
                                    // becomes 3.
                                    if(marrtpy<fd){
                                        if((gc%2)==0){
                                            // Dancer frames cycle through 0..43 and advance every
                                            // second tick, so one cycle takes 88 frames.
                                            if(man1t<43){
                                                man1t++;
                                            }
                                            else{
                                                man1t=0;
                                            }
                                            if(man2t<43){
                                                man2t++;
                                            }
                                            else{
                                                man2t=0;
                                            }
                                        }
                                        marrtpy+=speed;
                                    }
                                    else{
                                        man1t=0;
                                        man2t=0;
                                        go=3;
                                    }
                                    break;
                                case 3:
                                        // Calls stopgamesound on every frame spent in go 3 or 4
                                        // while sound is 0.
                                        if(sound==0){
                                            midlet.stopgamesound();
                                        }
                                        // levelgame below 4 shows the level-up image at the end of
                                        // a song, otherwise the game-over image.
                                        if(levelgame<4){
                                            drawBitmap(g,imglevelup,w/2,h/2,3);
                                        }
                                        else{
                                            drawBitmap(g,imggameover,w/2,h/2,3);
                                        }
                                    break;
                                case 4:
                                    if(sound==0){
                                        midlet.stopgamesound();
                                    }
                                    drawBitmap(g,imggameover,w/2,h/2,3);
                                    break;
                            }
                            
                            // lscore is rebuilt from the counters every frame rather than
                            // accumulated, so adjusting any counter immediately changes the shown
                            // total. For example, cbt 2, cperfect 10, cwow 3 and cbad 1 give
                            // 600+1000+240-100 = 1740.
                            lscore=(cbt*300)+(cperfect*100)+(cwow*80)+(cgreat*50)+(cgood*30)-(cnotgood*50)-(cbad*100);
                            // Penalties from cnotgood and cbad can push the level score negative.
                            // It is floored at 0 before being added to score.
                            if(lscore<0)
                                lscore=0;
                            if(go==2){
                                // Calls playgamesound on every frame of play while sound is 0.
                                if(sound==0){
                                    midlet.playgamesound();
                                }
                                for(int i=0;i<4;i++){
                                    // dir values 1..9 draw the pressed key sprite. Any other
                                    // value, including 0 and the tail grading values 12-18, draws
                                    // the unpressed one.
                                    if((dir[i]>0)&&(dir[i]<10)){
                                        drawBitmap(g,imgkey[i][1],keyx[i],keyy,20);
                                    }
                                    else{
                                        drawBitmap(g,imgkey[i][0],keyx[i],keyy,20);
                                    }
                                }
                            }
                            
                            drawBitmap(g,bar1,w/2-bar1.getWidth()/2,0,20);
                            // Health bar width = bar2 width * (rm - miss*5) / 100, in integer
                            // pixels. For example, with a 200 px bar, rm 30 and 2 misses, the
                            // width is 200*20/100 = 40 px. The bar is full once rm - miss*5
                            // reaches 100.
                            if(((bar2.getWidth()*(rm-(miss*5)))/100)>0){
                                if(((bar2.getWidth()*(rm-(miss*5)))/100)>=bar2.getWidth()){
                                    setClip(g,(w/2-bar1.getWidth()/2)+7,12,bar2.getWidth(),bar2.getHeight());
                                }
                                else{
                                    setClip(g,(w/2-bar1.getWidth()/2)+7,12,((bar2.getWidth()*(rm-(miss*5)))/100),bar2.getHeight());
                                }
                            }
                            else{
                                // A computed width of 0 or less ends the game. Integer division
                                // means a small positive balance already counts as zero: an 80 px
                                // bar with rm - miss*5 equal to 1 gives 80/100 = 0. The check runs
                                // in every go state, so it also turns go 3 into 4.
                                setClip(g,(w/2-bar1.getWidth()/2)+7,12,0,bar2.getHeight());
                                go=4;
                            }
                            drawBitmap(g,bar2,(w/2-bar1.getWidth()/2)+7,12,20);
                            restoreSetClip(g);
                            doSetColorRgb(215, 15, 35);
                            paint.setTextSize(fontsize*2);
                            paint.setTextAlign(Paint.Align.CENTER);
                            // The running total shown is the carried score plus this level's
                            // lscore.
                            g.drawText(((score+lscore)+""),w/2,bar1.getHeight()+fontsize*2,paint);
                            break;
                        case 13:
                        case 14:
                            drawBitmap( g,menubg, 0, h, 36);
                            drawBitmap(g,btn2, (w / 2), menusy, 17);
                            paint.setTextAlign(Paint.Align.CENTER);
                            doSetColorRgb(215, 15, 35);
                            paint.setTextSize(fontsize);
                            g.drawText("SCORECARD",w/2,menusy+btn2.getHeight()/2+fontsize/2+tpfh,paint);
                            paint.setTextSize(fontsize);
                            doSetColorRgb(10, 65, 240);
                            // The labels map to counters in grade order: Winner perfect, Rocking
                            // wow, Awesome great, Hot good, Smokin ok, Cool notgood, Lame bad.
                            g.drawText("Winner : "+cperfect,w/2,menusy+btn2.getHeight()+fontsize/2+(fontsize+5)*1, paint);
                            g.drawText("Rocking : "+cwow,w/2,menusy+btn2.getHeight()+fontsize/2+(fontsize+5)*2, paint);
                            g.drawText("Awesome : "+cgreat,w/2,menusy+btn2.getHeight()+fontsize/2+(fontsize+5)*3, paint);
                            g.drawText("Hot : "+cgood,w/2,menusy+btn2.getHeight()+fontsize/2+(fontsize+5)*4, paint);
                            g.drawText("Smokin : "+cok,w/2,menusy+btn2.getHeight()+fontsize/2+(fontsize+5)*5, paint);
                            g.drawText("Cool : "+cnotgood,w/2,menusy+btn2.getHeight()+fontsize/2+(fontsize+5)*6, paint);
                            g.drawText("Lame : "+cbad,w/2,menusy+btn2.getHeight()+fontsize/2+(fontsize+5)*7, paint);
                            break;
                        case 20:
                            // levelchange is reset only after playagain returns, so the next frame
                            // draws play again.
                            playagain();
                            levelchange=0;
                            break;
                        case 23:
                        case 24:
                            drawBitmap( g,menubg, 0, h, 36);
                            drawBitmap(g,btn2, (w / 2), menusy, 17);
                            paint.setTextAlign(Paint.Align.CENTER);
                            doSetColorRgb(215, 15, 35);
                            paint.setTextSize(fontsize);
                            g.drawText("SCORECARD",w/2,menusy+btn2.getHeight()/2+fontsize/2+tpfh,paint);
                            doSetColorRgb(10, 65, 240);
                            paint.setTextSize(fontsize);
                            // The bonus is shown as cbt*300, the same weight used in lscore.
                            g.drawText("COMBO BONUS : "+(cbt*300),w/2,h/2,paint);
                            g.drawText("TOTAL SCORE : "+(score),w/2,(h/2)+fontsize+10,paint);
                            paint.setTextSize(fontsize);
                            paintMenu(g,tpmenu, selectIndex, overy);
                            break;
                    }
                    break;
            }

    }
}
