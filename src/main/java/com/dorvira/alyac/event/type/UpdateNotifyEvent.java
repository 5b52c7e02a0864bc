package com.dorvira.alyac.event.type;

/**
 * @brief 업데이트 노티피케이션 이벤트
 */
public class UpdateNotifyEvent {
	public enum NotifyType {
		UNKNOWN,
		TOTAL,
		IS_NEW_UPDATING_TOTAL,
		DO_UPDATE_TOTAL,
		IS_NEW_UPDATING,
		DO_UPDATE,
	}

	/**
	 * The result codes are not contiguous: success is 100. An unset result stays 0, which reads as
	 * RESULT_FAIL.
	 */
	public static final int RESULT_FAIL = 0;						/**< 업데이트 실패 */
	public static final int RESULT_NONE_NEW_UPDATE = 1;				/**< 업데이트 할 것이 없음 */
	public static final int RESULT_IS_NEW_UPDATE =2;				/**< 새로운 업데이트가 있음 */
	public static final int RESULT_SUCCESS_UPDATE = 100;			/**< 업데이트 성공 */

	public int result;												/**< 결과값 */
	public boolean start = false;									/**< 시작 */
	public boolean finish = false;									/**< 종료 */
	public boolean cancel = false;									/**< 취소 */
	/**
	 * count is separate from totalCount and completedCount, and neither setter touches the other.
	 */
	public int count;												/**< 결과 건수 */

	public NotifyType notifyType = NotifyType.UNKNOWN;
	/**
	 * 업데이트 엔진명.
	 */
	public String updateEngineName = "";

	/**
	 * 전체 업데이트 할 개수.
	 */
	public int totalCount = 0;
	/**
	 * 완료한 업데이트 개수.
	 */
	public int completedCount = 0;

	/**
	 * 기본 생성자
	 */
	public UpdateNotifyEvent() {
		// result and count are not reset here and keep their default of 0.
		this.start = false;
		this.finish = false;
		this.cancel = false;
		this.notifyType = NotifyType.UNKNOWN;
		updateEngineName = "";
		totalCount = 0;
		completedCount = 0;
	}

	/**
	 * 결과 꺼내오기
	 * @return 결과값.(RESULT_FAIL, RESULT_NONE_NEW_UPDATE, RESULT_IS_NEW_UPDATE, RESULT_SUCCESS_UPDATE)
	 */
	public int getResult() { return result; }

	/**
	 * 시작인지 꺼내오기
	 * @return true:시작, false:시작아님
	 */
	public boolean isStart() { return start; }

	/**
	 * 종료인지 꺼내오기
	 * @return true:종료, false:종료아님
	 */
	public boolean isFinish() { return finish; }

	/**
	 * 취소인지 꺼내오기
	 * @return true:취소, false:취소아님
	 */
	public boolean isCancel() {
		return cancel;
	}

	/**
	 * 개수 꺼내오기
	 * @return 개수
	 */
	public int getCount() { return count; }

	/**
	 * 타입 꺼내오기
	 * @return 타입
	 */
	public NotifyType getNotifyType() {
		return this.notifyType;
	}

	/**
	 * 현재 업데이트 중인 엔진 이름.
	 */
	public String getUpdateEngineName() {
		return updateEngineName;
	}


	/**
	 * 전체 업데이트 할 개수
	 */
	public int getTotalCount() {
		return totalCount;
	}

	/**
	 * 완료한 업데이트 개수
	 */
	public int getCompletedCount() {
		return completedCount;
	}

	/**
	 * 결과 추가하기
	 * @param result 결과값
	 */
	public void setResult(int result) {
		this.result = result;
	}

	/**
	 * 시작값 추가하기
	 * @param start 시작
	 */
	public void setStart(boolean start) {
		// Sets finish to the opposite of start, so the two flags never agree after this call.
		// cancel is left unchanged.
		this.start = start;
		this.finish = !start;
	}

	/**
	 * 종료값 추가하기
	 * @param finish 종료
	 */
	public void setFinish(boolean finish, boolean cancel) {
		// Also forces start to the opposite of finish and always overwrites cancel. Passing
		// false/false therefore marks the event started again.
		this.finish = finish;
		this.start = !finish;
		this.cancel = cancel;
	}

	/**
	 * 개수값 추가하기
	 * @param count 개수
	 */
	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * 타입값 추가하기
	 * @param notifyType 타입값
	 */
	public void setNotifyType(NotifyType notifyType) {
		this.notifyType = notifyType;
	}

	/**
	 * 업데이트 엔진명 지정
	 */
	public void setUpdateEngineName(String engineName) {
		// Stored as given. A null replaces the empty-string default.
		updateEngineName = engineName;
	}


	/**
	 * 전체 업데이트 할 개수 지정
	 */
	public void setTotalCount(int TotalCount) {
		this.totalCount = TotalCount;
	}

	/**
	 * 완료한 업데이트 개수 지정
	 */
	public void setCompletedCount(int CompletedCount) {
		this.completedCount = CompletedCount;
	}

}
