package ug

import androidx.annotation.StringRes
import com.dorvira.alyac.R

/** Where the reward race stands: CASE_1 not started or done, CASE_2 under way, CASE_3 finished with no point. */
enum class RewardRaceState(@StringRes val title: Int, @StringRes val sub: Int) {
    CASE_1(R.string.reward_race_title_case_1, R.string.reward_race_sub_case_1),
    CASE_2(R.string.reward_race_title_case_2, R.string.reward_race_sub_case_2),
    CASE_3(R.string.reward_race_title_case_3, R.string.reward_race_sub_case_3)
}
