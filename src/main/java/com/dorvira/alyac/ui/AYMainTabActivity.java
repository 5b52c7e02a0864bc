/*
 * Runs the tabbed container that hosts the app's sub-pages and keeps the tab strip above them in
 * sync. onCreate registers one page list per state in AYStateConstant.activity with the page
 * controller. It then picks the starting state either from the submenu state saved in AYApp or
 * from intent extras, which may carry a Parcelable or Serializable payload. onStateChanged
 * rebuilds the strip whenever the main state changes: one tab button per page when there are two
 * or more, or a caption view for a single page. Tab buttons use their 1-based sub-state number as
 * view id, so onClick passes the id straight to the controller and then counts tab statistics.
 */
package com.dorvira.alyac.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;
import com.dorvira.alyac.database.types.AYScanScannedItem;
import com.dorvira.alyac.ui.helper.AYFramePage;
import com.dorvira.alyac.ui.helper.AYStateConstant;

import java.util.ArrayList;

public class AYMainTabActivity extends AYActivityGroup implements
		View.OnClickListener 
{
	/**
	 * State last passed to onStateChanged; setTabBtnOn uses it as the row index into the on/off
	 * icon tables, so it must be set before any highlight runs.
	 */
	int willFixState;
	/**
	 * Intent extra keys read in onCreate: a non-negative KEY_STATE selects the intent path, and
	 * KEY_DATA_TYPE chooses which getter reads KEY_DATA.
	 */
	public static final String KEY_STATE = "KEY_SET_STATE";
	public static final String KEY_SUBSTATE = "KEY_SET_SUBSTATE";
	public static final String KEY_DATAOWNER = "KEY_SET_DATAOWNER";
	public static final String KEY_DATA = "KEY_SET_DATA";
	public static final String KEY_DATA_TYPE = "KEY_SET_DATA_TYPE";
	
	/**
	 * Any other KEY_DATA_TYPE value, including the -1 default, leaves the payload null.
	 */
	public static final int DATA_TYPE_PARCELABLE = 0;
	public static final int DATA_TYPE_SERIALIZABLE = 1;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_tab_layout);
        getPageController().setmainState(0);
        int StateCnt = AYStateConstant.activity.length;
        // 다른 액티비티를 이 엑티비티에 붙임, 그리고 pc에서 이를 사용
        for(int i=0;i<StateCnt;i++)
        {
        	ArrayList<AYFramePage> nowState = new ArrayList<AYFramePage>();
        	int SubStateCnt  = AYStateConstant.activity[i].length;
        	// Index 0 is a null placeholder, so the page for activity[i][j] sits at index j+1,
        	// matching the 1-based ids given to tab buttons.
        	nowState.add(null);
        	for(int j=0;j<SubStateCnt;j++)
        	{
        		// Null slots in the constant table get a null name instead of throwing.
        		String s = AYStateConstant.activity[i][j]!=null?AYStateConstant.activity[i][j].getName():null;
        		nowState.add(new AYFramePage(AYStateConstant.activity[i][j], s));
        	}
        	PageController.addPage(i, 1, nowState);
        }
		Intent myIntent = getIntent();
		//부른 객체
		int FromState = myIntent.getIntExtra(KEY_STATE,-1);
		int FromSubState = myIntent.getIntExtra(KEY_SUBSTATE,-1);
        // A missing KEY_STATE extra reads as -1, so the activity restores the submenu state held
        // by AYApp.
        if(FromState<0)
        {
        	//생성시 이전 상태에서 따라오는 코드
        	FromState = AYApp.getInstance().getSubMenuState();
        	FromSubState = AYApp.getInstance().getSubMenuSubState();
    		// 이전 스테토를 설정
        	AYApp.getInstance().setLastMainTabActivity(FromState);
        	PageController.setStateNonQuestion(FromState, FromSubState,true);
        }
        else
        {
        	//인텐트로 상태와 데이터가 넘어온 경우
        	String Owner = myIntent.getStringExtra(KEY_DATAOWNER);
			int dataType = myIntent.getIntExtra(KEY_DATA_TYPE,-1);
			
			Object obj = null;
			
			switch(dataType)
			{
			case DATA_TYPE_PARCELABLE:
				obj  = myIntent.getParcelableExtra(KEY_DATA);
				break;
			case DATA_TYPE_SERIALIZABLE:
				obj = myIntent.getSerializableExtra(KEY_DATA);
				break;
			}
			// The processed flag is cleared before setDataFromIntent hands the payload on, and
			// both happen before the state switch below.
			AYApp.getInstance().setReceivedIntentDataProcessed(false);
			
        	setDataFromIntent(Owner,obj);

        	// 이전 스테토를 설정
    		AYApp.getInstance().setLastMainTabActivity(FromState);
	        PageController.setStateNonQuestion(FromState, FromSubState,true);
        }
        
        //main 버튼에 이벤트 부여
        findViewById(R.id.tab_btn_main).setOnClickListener(this);
        
	}
	
	@Override
	public void onClick(View v) 
	{
		// The main button is sent to the controller as button 0.
		if(v.getId()==R.id.tab_btn_main)
		{
			PageController.onBtnClicked(0);
		}
		else 
		{
			// 이미 스테이트에 있다면 리턴 없다면 실행
			if(PageController.getSubState()==v.getId())
				return ;
			PageController.onBtnClicked(v.getId());
			// Statistics are counted only if the controller actually moved to the tapped
			// sub-state; for example, in state 1, tapping tab 2 increments the scan-exception
			// counter.
			if(PageController.getSubState()==v.getId())
			{
				switch(PageController.getState())
				{
				case 1:
					switch(v.getId())
					{
					case 1:
						AYApp.getInstance().getStatistics().getScanTab().IncValue();
						break;
					case 2:
						AYApp.getInstance().getStatistics().getScanException().IncValue();
						break;
					case 3:
						AYApp.getInstance().getStatistics().getScanStat().IncValue();
						break;
					}
					break;
				case 2:
					switch(v.getId())
					{
					case 1:
						AYApp.getInstance().getStatistics().getAppEntireTab().IncValue();
						break;
					case 2:
						AYApp.getInstance().getStatistics().getAppWarningTab().IncValue();
						break;
					case 3:
						AYApp.getInstance().getStatistics().getAppRunningTab().IncValue();
						break;
					}
					break;
				case 4:
					switch(v.getId())
					{
					case 1:
						AYApp.getInstance().getStatistics().getSpamBlockTab().IncValue();
						break;
					case 2:
						AYApp.getInstance().getStatistics().getSpamRegister().IncValue();
						break;
					}
					break;
				}
			}
		}
	}

	public LinearLayout getUpperLayout() 
	{
		return (LinearLayout) findViewById(R.id.tab_custom_target);
	}
	
	@Override
	public FrameLayout getFrameLayOut() {
		
		return (FrameLayout) (findViewById(R.id.main_activity_view));
	}
	
	public ImageView getTabBtnIconView(int id)
	{
		View base = getUpperLayout().findViewById(id);
		return (ImageView) base.findViewById(R.id.tab_btn_base_icon);
	}
	
	public ImageView getTabBtnBackView(int id)
	{
		View base = getUpperLayout().findViewById(id);
		return (ImageView) base.findViewById(R.id.tab_btn_base_back);
	}
	
	/**
	 * Highlights the button whose id equals idx and resets the rest. Column i of the icon tables
	 * must match child position i, which holds because onStateChanged adds button i+1 at position
	 * i.
	 */
	public void setTabBtnOn(int idx)
	{
		int n = getUpperLayout().getChildCount();
		for(int i=0;i<n;i++)
		{
			int childID = getUpperLayout().getChildAt(i).getId();
			if(childID==idx)
			{
				getTabBtnIconView(childID).setImageResource(AYStateConstant.iconDrawableOnId[willFixState][i]);
				getTabBtnBackView(childID).setBackgroundResource(R.drawable.tab_btn_on);
			}
			else
			{
				getTabBtnIconView(childID).setImageResource(AYStateConstant.iconDrawableOffId[willFixState][i]);
				getTabBtnBackView(childID).setBackgroundResource(R.drawable.tab_btn_off);
			}
		}
	}
	
	public LinearLayout makeNewTapButtonView(int id)
	{
		// Inflated without a parent, so layout params are supplied when the view is added to the
		// strip.
		LinearLayout btnView = (LinearLayout) getLayoutInflater().inflate(R.layout.tab_btn_base, null);
		btnView.setId(id);
		btnView.setOnClickListener(this);
		return btnView;
	}
	
	public TextView getNewTextView(String caption,int Color)
	{
		TextView txt = new TextView(this);
		txt.setText(caption);
		txt.setTextColor(Color);
		return txt;
	}
	
	public LinearLayout makeNewTextView(int state)
	{
		LinearLayout lay = (LinearLayout) getLayoutInflater().inflate(R.layout.tab_btn_lay,null);
		LinearLayout layReal = (LinearLayout) lay.findViewById(R.id.tab_btn_lay_main);
		String[] tabState = getResources().getStringArray(R.array.TabStates);
		
		int nState = getSavedTabDataState();
		
		// A negative saved tab-data state means no detail data, so only the state's caption from
		// TabStates is shown.
		if(nState<0)
		{
			TextView txt = getNewTextView(tabState[state],Color.BLACK);
			layReal.addView(txt,new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
		}
		else
		{
			switch(nState)
			{
			// 최근 검사 상세 정보
			case 7:
				{
					AYScanScannedItem data = (AYScanScannedItem) getSavedTabData();
					TextView txt = getNewTextView(tabState[state],Color.BLACK);
					layReal.addView(txt,new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
					
					// The pattern "M/d aa h:mm" renders like "3/7 PM 2:05".
					TextView date = getNewTextView(getString(R.string.label_scan_rec_detail_date)+" "+DateFormat.format("M/d aa h:mm",data.getScannedDate()),Color.DKGRAY);
					date.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
					layReal.addView(date,new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
					TextView malCnt = getNewTextView(getString(R.string.label_scan_rec_malware_cnt)+" "+String.valueOf(data.getList().size()),Color.DKGRAY);
					malCnt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
					layReal.addView(malCnt,new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
					
				}
				break;
			}
			
		}
		
		
		return lay;
	}
	
	
	@Override
	public void onStateChanged(int preState,int preSubState,int State, int SubState) 
	{
		super.onStateChanged(preState,preSubState,State, SubState);
		
        // 이제 유지할 색깔을 정하자.
		willFixState = State;
		// 갯수를 파악하자
        LinearLayout Collection = getUpperLayout();
        int n = AYStateConstant.activity[State].length;
    	// The strip is rebuilt only when the main state changes; moving between sub-states of the
    	// same state only re-highlights.
    	if(preState!=State)
    	{
    		Collection.removeAllViews();
    		
    		if(n>=2)
    		{
    			for(int i=0;i<n;i++)
    			{
    				// Every button gets weight 1.0, so n buttons share the strip equally, each
    				// taking 1/n of the width.
    				Collection.addView(makeNewTapButtonView(i+1),i,new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT,1.0f));
    			}
    		}
    		else if(n==1)
    		{
    			LinearLayout now = makeNewTextView(State);
    			Collection.addView(now,0,new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
    		}	
    		
    		LinearLayout wrapper = (LinearLayout) findViewById(R.id.tab_custom_selector);
    		// The selector wrapper is shown for two tabs and hidden for three; other counts keep
    		// its previous visibility.
    		switch(n)
    		{
    		case 2:
    			wrapper.setVisibility(View.VISIBLE);
    			break;
    		case 3:
    			wrapper.setVisibility(View.GONE);
    			break;
    		}
    	}
    	
		// Runs on every change, including sub-state-only ones, so the highlight follows SubState.
		if(n>=2)
			setTabBtnOn(SubState);
	}
	
	@Override
	public void onStateGoMain() {
		finish();
	}
	
	@Override
    protected void onDestroy() {
    	super.onDestroy();
		Runtime.getRuntime().gc();
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		if(keyCode==KeyEvent.KEYCODE_BACK)
		{
			// When pageBack returns false, the back key is consumed; when it returns true, the key
			// falls through to default handling.
			if(!PageController.pageBack())
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	
	
}
