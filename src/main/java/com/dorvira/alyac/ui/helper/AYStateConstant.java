package com.dorvira.alyac.ui.helper;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.AYAppHelpALYacActivity;
import com.dorvira.alyac.ui.AYAppHelpFAQActivity;
import com.dorvira.alyac.ui.AYAppHelpFunctionActivity;
import com.dorvira.alyac.ui.AYLicenceSelectorActivity;
import com.dorvira.alyac.ui.AYNewPackDetailActivity;
import com.dorvira.alyac.ui.AYProgDangerActivity;
import com.dorvira.alyac.ui.AYProgDetailActivity;
import com.dorvira.alyac.ui.AYProgEntireActivity;
import com.dorvira.alyac.ui.AYRunProgAcitivity;
import com.dorvira.alyac.ui.AYScanActivity;
import com.dorvira.alyac.ui.AYScanExActivity;
import com.dorvira.alyac.ui.AYScanMalListActivity;
import com.dorvira.alyac.ui.AYScanRecActivity;
import com.dorvira.alyac.ui.AYScanRecMalListActivity;
import com.dorvira.alyac.ui.AYSettingActivity;
import com.dorvira.alyac.ui.AYSpamBlockActivity;
import com.dorvira.alyac.ui.AYSpamBlockSubActivity;
import com.dorvira.alyac.ui.AYSpamModifyActivity;
import com.dorvira.alyac.ui.AYSpamRegisterActivity;
import com.dorvira.alyac.ui.AYSpamRegisterSubActivity;

/**
 * The tables below are indexed first by the state constants above and then by sub-state.
 */
public abstract class AYStateConstant {
	/**
	 * 초기 상태
	 */
	public static final int MAINMENU = 0;
	/**
	 * 검사 페이지
	 */
	public static final int SCAN = 1;
	/**
	 * 프로그램 보호 페이지
	 */
	public static final int PROGRAM = 2;
	/**
	 * 프로그램 실행 페이지
	 */
	public static final int RUNPROGRAM = 3;
	/**
	 * 스팸 차단 페이지
	 */
	public static final int SPAM = 4;
	/**
	 * 도움말 페이지
	 */
	public static final int HELP = 5;
	/**
	 * 최근 검사 악성코드 리스트
	 */
	public static final int MALWAREREC = 6;
	/**
	 * 실시간 감지 악성코드 리스트
	 */
	public static final int DATE_MALWAREREC = 7;
	/**
	 * 프로그램 상세 정보 페이지
	 */
	public static final int DETAIL_PROGRAM = 8;
	/**
	 * 신규설치 프로그램 사용자 대체 안내 페이지
	 */
	public static final int INSTALL_PROGRAM = 9;
	/**
	 * 차단번호 변경 페이지
	 */
	public static final int MODIFY_SPAM = 10;
	/**
	 * 스팸번호 등록 페이지
	 */
	public static final int REGISTER_SPAM = 11;
	/**
	 * 스팸차단 페이지
	 */
	public static final int BLOCKED_SPAM = 12;
	/**
	 * 설정 페이지
	 */
	public static final int SETTINGS = 13;
	/**
	 * 기업용 라이센스 키 입력 페이지 
	 */
	public static final int LICENCE_SELECTOR = 14;

	
	// 홈화면 버튼에 따른 기본 화면의 ID
	public static int[][] iconDrawableOnId = 
		{
		  {},	
		  
 		  {R.drawable.tab_scan_tab_1_on, // 검사페이지의 On 상태 아이콘
		   R.drawable.tab_scan_tab_2_on,
		   R.drawable.tab_scan_tab_3_on
		  },
		  {R.drawable.tab_prog_tab_1_on, // 프로그램 제어의 On 상태 아이콘
		   R.drawable.tab_prog_tab_2_on,
		   R.drawable.tab_prog_tab_3_on
		  },
		  {},
		  {R.drawable.tab_spam_interception_on,
   		   R.drawable.tab_spam_registration_on
		  },
		  {R.drawable.tab_help_introduce_on, // 도움말의 On 상태 아이콘
		   R.drawable.tab_help_function_on,  
		   R.drawable.tab_help_faq_on,
		  },
		 };
	/**
	 * Both icon tables have rows only for states 0 to 5, and MAINMENU and RUNPROGRAM rows are
	 * empty. SPAM has two tabs, SCAN, PROGRAM and HELP have three, and the On and Off rows must
	 * stay the same length.
	 */
	public static int[][] iconDrawableOffId = // 홈  버튼에 따른 기본 화면의 ID
		{
		  {},
	
		  {R.drawable.tab_scan_tab_1_off, // 검사의 Off 상태 아이콘
		   R.drawable.tab_scan_tab_2_off,
		   R.drawable.tab_scan_tab_3_off
		  },
		  {R.drawable.tab_prog_tab_1_off, // 프로그램 제어의 Off 상태 아이콘
		   R.drawable.tab_prog_tab_2_off,
		   R.drawable.tab_prog_tab_3_off
		  },
		  {},
		  {R.drawable.tab_spam_interception_off,
		   R.drawable.tab_spam_registration_off
		  },
		  {R.drawable.tab_help_introduce_off, // 도움말의 Off 아이콘
		   R.drawable.tab_help_function_off,
		   R.drawable.tab_help_faq_off
		   },
		  	  
		 };
	
	/**
	 * Must equal the number of rows in activity, which is one per state constant 0 to 14.
	 */
	public static final int StateCnt = 15;
	/**
	 * Row order must match the state constants. PROGRAM's third tab opens the same activity as
	 * RUNPROGRAM.
	 */
	public static Class<?> activity[][] = //각 상태에 따른 보여줄 페이지 
		{
		 {},
		 {AYScanActivity.class, AYScanExActivity.class, AYScanRecActivity.class, },
		 {AYProgEntireActivity.class, AYProgDangerActivity.class, AYRunProgAcitivity.class },
		 {AYRunProgAcitivity.class},
		 {AYSpamBlockActivity.class, AYSpamRegisterActivity.class },
		 {AYAppHelpALYacActivity.class, AYAppHelpFunctionActivity.class, AYAppHelpFAQActivity.class },
		 {AYScanMalListActivity.class},
		 {AYScanRecMalListActivity.class},
		 {AYProgDetailActivity.class},
		 {AYNewPackDetailActivity.class},
		 {AYSpamModifyActivity.class},
		 {AYSpamRegisterSubActivity.class},
		 {AYSpamBlockSubActivity.class},
		 {AYSettingActivity.class},
		 {AYLicenceSelectorActivity.class},
		};

}
