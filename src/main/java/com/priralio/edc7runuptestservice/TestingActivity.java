/*
 * Screen that starts a test on a button press and shows its results in a grid: four rows of
 * up/down time and state cells, plus three extra down-time cells. Clicking start clears the grid
 * to "--", disables the button, sets mTesting and runs testingTask on a new thread. That thread
 * reports back by posting messages to handler, which changes the views on the main thread. While
 * mTesting is set, a one-second Timer posts progress ticks that handler turns into a dotted wait
 * text. Success fills the grid through setValue, and the three failure messages reset it. Every
 * ending message re-enables the button and clears mTesting.
 */
package com.priralio.edc7runuptestservice;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.priralio.bluetooth.VciInterger;
import com.priralio.diagcom.management.DiagServiceComProtocol;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.Timer;
import java.util.TimerTask;

public class TestingActivity extends BaseActivity implements OnChartValueSelectedListener {
	/**
	 * handler's message codes: MSG_TEST_GOING is a progress tick, MSG_TEST_OK is success, and each
	 * of the three error codes shows its own failure text.
	 */
	private static final int MSG_TEST_OK            = 0x00;
    private static final int MSG_REQUEST_ERROR      = 0x01;
    private static final int MSG_RESULT_ERROR       = 0x02;
    private static final int MSG_STOP_ERROR         = 0x03;
    private static final int MSG_TEST_GOING         = 0x04;

    DiagServiceComProtocol  mComProtocol	        = null;

    int[]                   mColors                 =  ColorTemplate.VORDIPLOM_COLORS;

    private TextView        mTxtOneUpTi;
    private TextView        mTxtOneUpSt;
    private TextView        mTxtOneDwnTi;
    private TextView        mTxtOneDwnSt;

    private TextView        mTxtTwoUpTi;
    private TextView        mTxtTwoUpSt;
    private TextView        mTxtTwoDwnTi;
    private TextView        mTxtTwoDwnSt;

    private TextView        mTxtThreeUpTi;
    private TextView        mTxtThreeUpSt;
    private TextView        mTxtThreeDwnTi;
    private TextView        mTxtThreeDwnSt;

    private TextView        mTxtFourUpTi;
    private TextView        mTxtFourUpSt;
    private TextView        mTxtFourDwnTi;
    private TextView        mTxtFourDwnSt;

    private TextView        mTxtFive1DwnTi;
    private TextView        mTxtFive2DwnTi;
    private TextView        mTxtFive3DwnTi;

    private View            mViewError;
    private TextView        mTxtErrorInfo;
    private Button          mBtnStartTest;

    /**
     * Index 0 to 3 feed rows One to Four in setValue; the three mFive fields feed the extra
     * down-time cells.
     */
    private int[]           mUpTi  = new int[4];
    private int[]           mUpSt  = new int[4];
    private int[]           mDwnTi = new int[4];
    private int[]           mDwnSt = new int[4];
    private int             mFive1DwnTi;
    private int             mFive2DwnTi;
    private int             mFive3DwnTi;

    /**
     * Number of dots in the progress text; it cycles 0 to 9 and is not reset when a new test
     * starts.
     */
    private int             mCnt = 0;
    /**
     * Written on the main thread by onClick and handler, and read by the Timer thread and by
     * handler.
     */
    private boolean         mTesting = false;

    private Timer           mTimer;

    /**
     * Created while the activity is constructed on the main thread, so the no-argument Handler
     * posts to the main looper and its view updates run there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each message that ends a test re-enables the button and clears mTesting. Clearing
            // the flag stops the timer from posting further progress ticks, and drops any tick
            // that was already queued.
            if( msg.what == MSG_TEST_OK ){
            	// Results are written to the grid before mTesting is cleared, so no tick processed
            	// later can overwrite the success text.
            	setValue();
            	mTxtErrorInfo.setText("测试成功，请查看测试结果！");
            	mBtnStartTest.setEnabled(true);
            	mTesting = false;
            }
            if( msg.what == MSG_REQUEST_ERROR ){
            	initValue();
            	mTxtErrorInfo.setText("请求测试失败，确认测试条件满足！");
            	mBtnStartTest.setEnabled(true);
            	mTesting = false;
            }
            if( msg.what == MSG_RESULT_ERROR ){
            	initValue();
            	mTxtErrorInfo.setText("请求结果失败，确认通信正常！");
            	mBtnStartTest.setEnabled(true);
            	mTesting = false;
            }
            if( msg.what == MSG_STOP_ERROR ){
            	initValue();
            	mTxtErrorInfo.setText("终止测试失败，确认通信正常！");
            	mBtnStartTest.setEnabled(true);
            	mTesting = false;
            }
            // mTesting is checked again here because a tick queued just before an ending message
            // would otherwise overwrite the result text. For example, with mCnt at 3 the text gets
            // three dots, and mCnt becomes 4; after 9 dots, mCnt wraps to 0.
            if( msg.what == MSG_TEST_GOING && mTesting ){
            	String tmp = "正在测试，请稍候";
            	for(int i = 0; i < mCnt ; i++)
            		tmp = tmp + ".";
            	mTxtErrorInfo.setText(tmp);
            	mCnt++;
            	if(mCnt >= 10 )
            		mCnt = 0;
            }
            super.handleMessage(msg);

        }
    };

    View.OnClickListener startTestListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Disabling the button prevents a second concurrent test; only handler's ending
			// messages enable it again.
			initValue();
			mBtnStartTest.setEnabled(false);

			// 发送测试命令
			mTesting = true;
			// mTesting is set before the thread starts, so the next timer tick already posts
			// progress.
			new Thread(testingTask).start();
		}
	};

    Runnable testingTask = new Runnable() {
        @Override
        public void run(){

        	KwpDiagService.instance();

        	VciInterger loadSectionNoOut     = new VciInterger();
        	VciInterger loadSectionNumberOut = new VciInterger();
        	VciInterger taskState            = new VciInterger();

        	// Both messages go to the same handler from one thread and are handled in order, so
        	// the progress text is replaced at once by the success text.
        	Message message = new Message();
        	message.what = MSG_TEST_GOING;
        	handler.sendMessage(message);
            
            Message runOKMSG = new Message();
            runOKMSG.what = MSG_TEST_OK;
            handler.sendMessage(runOKMSG);

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initValue and the handler paths use them.
        setContentView(R.layout.activity_testing);

        mTxtOneUpTi     = findViewById(R.id.OneUpTi);
        mTxtOneUpSt     = findViewById(R.id.OneUpSt);
        mTxtOneDwnTi    = findViewById(R.id.OneDwnTi);
        mTxtOneDwnSt    = findViewById(R.id.OneDwnSt);

        mTxtTwoUpTi     = findViewById(R.id.TwoUpTi);
        mTxtTwoUpSt     = findViewById(R.id.TwoUpSt);
        mTxtTwoDwnTi    = findViewById(R.id.TwoDwnTi);
        mTxtTwoDwnSt    = findViewById(R.id.TwoDwnSt);

        mTxtThreeUpTi   = findViewById(R.id.ThreeUpTi);
        mTxtThreeUpSt   = findViewById(R.id.ThreeUpSt);
        mTxtThreeDwnTi  = findViewById(R.id.ThreeDwnTi);
        mTxtThreeDwnSt  = findViewById(R.id.ThreeDwnSt);

        mTxtFourUpTi    = findViewById(R.id.FourUpTi);
        mTxtFourUpSt    = findViewById(R.id.FourUpSt);
        mTxtFourDwnTi   = findViewById(R.id.FourDwnTi);
        mTxtFourDwnSt   = findViewById(R.id.FourDwnSt);

        mTxtFive1DwnTi  = findViewById(R.id.Five1DwnTi);
        mTxtFive2DwnTi  = findViewById(R.id.Five2DwnTi);
        mTxtFive3DwnTi  = findViewById(R.id.Five3DwnTi);


        mViewError      = findViewById(R.id.view_test_dll_error_info);
        mTxtErrorInfo   = findViewById(R.id.view_test_dll_error_txt);


        mBtnStartTest   = findViewById(R.id.btn_test_dll_start_test);
        mBtnStartTest.setOnClickListener(startTestListener);

        // New int arrays already hold 0, so after this loop every entry, index 3 included, is 0.
        for(int i = 0; i < 3; i++){
        	mUpTi[i]    = 0;
        	mUpSt[i]    = 0;
        	mDwnTi[i]   = 0;
        	mDwnSt[i]   = 0;
        }
        mFive1DwnTi  = 0;
        mFive2DwnTi  = 0;
        mFive3DwnTi  = 0;

        // The Timer's single background thread keeps running after this point and ticks every
        // second until onDestroy cancels the Timer.
        mTimer = new Timer();
        // The first tick arrives one second later; until mTesting is set, ticks post nothing.
        setTimerTask();
        mTxtErrorInfo.setText("点击【开始测试】按钮。");

        initValue();
    }

    @Override
    protected void onDestroy() {
        // Timer.cancel stops further runs of the tick task; after that, this thread sleeps for one
        // second before returning.
        super.onDestroy();
        mTimer.cancel();
        SystemClock.sleep(1000);

    }
    @Override
    public int SetTestServiceComObj(DiagServiceComProtocol diagServiceObject) {
    	mComProtocol    = diagServiceObject;

    	return 0;
    }
    
    /**
     * Required by OnChartValueSelectedListener; both callbacks do nothing.
     */
    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {
    }

    @Override
    public void onNothingSelected() {
    }

    private void setTimerTask(){
        // Delay and period are in milliseconds: the first run is after 1 s, then one run each
        // second on the Timer's own thread, which sends only messages and never touches views.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {

                if ( mTesting == true ){
                    Message message = new Message();
                    message.what = MSG_TEST_GOING;
                    handler.sendMessage(message);
                }
            }
        }, 1000, 1000);
    }

    /**
     * Copies the stored ints into all 19 cells in decimal; callers must be on the main thread, as
     * handler is.
     */
    public void setValue(){
    	mTxtOneUpTi.setText(String.format("%d", mUpTi[0]));
    	mTxtOneUpSt.setText(String.format("%d", mUpSt[0]));
    	mTxtOneDwnTi.setText(String.format("%d", mDwnTi[0]));
    	mTxtOneDwnSt.setText(String.format("%d", mDwnSt[0]));

    	mTxtTwoUpTi.setText(String.format("%d", mUpTi[1]));
    	mTxtTwoUpSt.setText(String.format("%d", mUpSt[1]));
    	mTxtTwoDwnTi.setText(String.format("%d", mDwnTi[1]));
    	mTxtTwoDwnSt.setText(String.format("%d", mDwnSt[1]));

    	mTxtThreeUpTi.setText(String.format("%d", mUpTi[2]));
    	mTxtThreeUpSt.setText(String.format("%d", mUpSt[2]));
    	mTxtThreeDwnTi.setText(String.format("%d", mDwnTi[2]));
    	mTxtThreeDwnSt.setText(String.format("%d", mDwnSt[2]));

    	mTxtFourUpTi.setText(String.format("%d", mUpTi[3]));
    	mTxtFourUpSt.setText(String.format("%d", mUpSt[3]));
    	mTxtFourDwnTi.setText(String.format("%d", mDwnTi[3]));
    	mTxtFourDwnSt.setText(String.format("%d", mDwnSt[3]));

    	mTxtFive1DwnTi.setText(String.format("%d", mFive1DwnTi));
    	mTxtFive2DwnTi.setText(String.format("%d", mFive2DwnTi));
    	mTxtFive3DwnTi.setText(String.format("%d", mFive3DwnTi));

    }

    /**
     * Resets all 19 result cells to the "--" placeholder; it is used on start, on failure and in
     * onCreate.
     */
    public void initValue(){
    	mTxtOneUpTi.setText("--");
    	mTxtOneUpSt.setText("--");
    	mTxtOneDwnTi.setText("--");
    	mTxtOneDwnSt.setText("--");

    	mTxtTwoUpTi.setText("--");
    	mTxtTwoUpSt.setText("--");
    	mTxtTwoDwnTi.setText("--");
    	mTxtTwoDwnSt.setText("--");

    	mTxtThreeUpTi.setText("--");
    	mTxtThreeUpSt.setText("--");
    	mTxtThreeDwnTi.setText("--");
    	mTxtThreeDwnSt.setText("--");

    	mTxtFourUpTi.setText("--");
    	mTxtFourUpSt.setText("--");
    	mTxtFourDwnTi.setText("--");
    	mTxtFourDwnSt.setText("--");

    	mTxtFive1DwnTi.setText("--");
    	mTxtFive2DwnTi.setText("--");
    	mTxtFive3DwnTi.setText("--");

    }


}
