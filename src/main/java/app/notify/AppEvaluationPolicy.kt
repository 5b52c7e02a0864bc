package app.notify

import app.util4.addDay
import app.util4.isOverDay
import app.util4.setHourOfDay
import app.util4.setMillisecond
import app.util4.setMinute
import app.util4.setSecond
import board.BoardKey
import board.Permit
import board.PublicBoard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.absoluteValue

class AppEvaluationPolicy {
    // 사용일 정보를 기록하기 위한 코루틴 스코프
    private val 사용일정보기록하기위한코루틴스코프 = lazy { CoroutineScope(Dispatchers.Default) }

    // 앱 평가 팝업 노출 조건을 저장하기 위한 키들
    private val 다이얼로그를더이상뜨지않을것인지여부저장소 = lazy<Permit> { PublicBoard.INSTANCE.requestPermit(BoardKey.AppEvaluationDialogShown) }
    private val 나중에다시물을시도횟수저장소 = lazy<Permit> { PublicBoard.INSTANCE.requestPermit(BoardKey.AppEvaluationDialogLaterCount) }
    private val 나중에다시물을시간저장소 = lazy<Permit> { PublicBoard.INSTANCE.requestPermit(BoardKey.AppEvaluationDialogLaterDate) }
    private val 리뷰를하겠다고응답한시간저장소 = lazy<Permit> { PublicBoard.INSTANCE.requestPermit(BoardKey.AppEvaluationDialogReviewDate) }

    // 마지막 사용 일자
    private var 마지막실행일 = 0L

    /**
     * Index 0 is today, 1 yesterday and 2 the day before, so usage counts cover a three-day
     * window.
     */
    private val 날짜별사용횟수들 = mutableListOf(0, 0 /* 어제 */, 0 /* 그저께 */)
    private val 요구하는사용횟수 = 10  // 앱 평가 최소 사용 횟수

    /**
     * 앱 평가 팝업을 뛰워야 할지 말아야 할지에 대한 판단을 하기 위한 사용일 정보를 기록한다.
     */
    fun recordAppEvaluationDialog() {
        // Recording runs on a background coroutine, so a check made right after this call may not
        // include it yet.
        사용일정보기록하기위한코루틴스코프.value.launch {
            val calendar = Calendar.getInstance().apply {
                setHourOfDay(0)
                setMinute(0)
                setSecond(0)
                setMillisecond(0)
            }
            // Day number of local midnight. It is only compared with 마지막실행일 to find how many days
            // have passed.
            val today = calendar.timeInMillis.let { TimeUnit.MILLISECONDS.toDays(it) }
            if (마지막실행일 != today) {
                // 마지막실행일 starts at 0, so the first call gives a huge diff and clears every slot.
                val diff = (today - 마지막실행일).absoluteValue.toInt()
                if (diff >= 날짜별사용횟수들.size) {
                    repeat(날짜별사용횟수들.size) {
                        날짜별사용횟수들[it] = 0
                    }
                } else if (diff != 0) {
                    val lastIndex = 날짜별사용횟수들.lastIndex
                    // This walks from the oldest slot down, so each source slot is read before it
                    // is overwritten. For example, with diff 1, [5,3,2] becomes [0,5,3].
                    repeat(날짜별사용횟수들.size) {
                        val realIndex = lastIndex - it
                        날짜별사용횟수들[realIndex] = 날짜별사용횟수들.getOrElse(realIndex - diff) { 0 }
                    }
                }
                마지막실행일 = today
            }
            // Every call on the same day adds one, so several launches in a day all count.
            ++날짜별사용횟수들[0]
        }
    }

    /**
     * 앱 평가 팝업을 뛰우기 위한 각종 설정 값들을 초기화 한다.
     */
    fun invalidateAppEvaluationPolicy(firstExecute: Boolean) {
        // The stored later and review dates are kept, so the date check in
        // isShowAppEvaluationDialog still applies after a reset.
        PublicBoard.INSTANCE.write(나중에다시물을시도횟수저장소.value, 0)
        PublicBoard.INSTANCE.write(다이얼로그를더이상뜨지않을것인지여부저장소.value, false)
        마지막실행일 = 0L
        for (index in 날짜별사용횟수들.indices) {
            날짜별사용횟수들[index] = 0
        }
    }

    fun isAppEvaluationPolicy(): Boolean {
        // The dialog qualifies once 10 recordings fall within today, yesterday and the day before.
        val usageCount = 날짜별사용횟수들.sum()
        return usageCount >= 요구하는사용횟수
    }

    /**
     * 앱 평가 하기를 요청하는 팝업에서 "나중에 하기"가 선택 될 경우 기록 됨. 다시 보이게 될 경우 30일 뒤에 보이게 됨.
     */
    fun appEvaluationLaterTimeWrite() {
        // Both dates are set to the same day, so the date check passes only once those 30 days are
        // over.
        PublicBoard.INSTANCE.write(나중에다시물을시간저장소.value, addDay(30))
        PublicBoard.INSTANCE.write(리뷰를하겠다고응답한시간저장소.value, addDay(30))
        val repeatCount = PublicBoard.INSTANCE.read(BoardKey.AppEvaluationDialogLaterCount, 0)

        // After two "later" answers, isShowAppEvaluationDialog always returns false.
        PublicBoard.INSTANCE.write(나중에다시물을시도횟수저장소.value, repeatCount + 1)
    }

    /**
     * 앱 평가 하기를 요청하는 팝업에서 "리뷰 쓰기"를 선택 할 경우에 기록 됨. 나중에 하기 시간도 90일 뒤로 갱신 됨.
     */
    fun appEvaluationReviewTimeWrite() {
        PublicBoard.INSTANCE.write(리뷰를하겠다고응답한시간저장소.value, addDay(90))
        PublicBoard.INSTANCE.write(나중에다시물을시간저장소.value, addDay(90))
        // This flag blocks the dialog whatever the dates say, until invalidateAppEvaluationPolicy
        // clears it.
        PublicBoard.INSTANCE.write(다이얼로그를더이상뜨지않을것인지여부저장소.value, true)
    }

    /**
     * 앱 평가 하기를 요청하는 팝업이 더 이상 보이지 않도록 기록한다.
     */
    fun ignoreCurrentVersionAppEvaluationDialog() {
        PublicBoard.INSTANCE.write(다이얼로그를더이상뜨지않을것인지여부저장소.value, true)
    }

    /**
     * 앱 평가 하기를 요청하는 팝업이 보여야 하는 지 판단한다.
     */
    fun isShowAppEvaluationDialog(): Boolean {
        // The dialog is only ever shown on Play Store builds.
        if (CustomMessageSheet.isGooglePlayStore()) {
            if (!PublicBoard.INSTANCE.read(BoardKey.AppEvaluationDialogShown, false) &&
                PublicBoard.INSTANCE.read(BoardKey.AppEvaluationDialogLaterCount, 0) < 2
            ) {
                val laterDate = PublicBoard.INSTANCE.read(BoardKey.AppEvaluationDialogLaterDate, 0L)
                val reviewDate = PublicBoard.INSTANCE.read(BoardKey.AppEvaluationDialogReviewDate, 0L)
                // 기록된 날짜가 있으면 둘 중 하나라도 지났을 때만 보인다
                if (laterDate > 0L || reviewDate > 0L) {
                    if (!isOverDay(laterDate) && !isOverDay(reviewDate)) {
                        return false
                    }
                }
                return true
            }
        }
        return false
    }
}
