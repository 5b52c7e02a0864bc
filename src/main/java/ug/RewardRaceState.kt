package ug

/** Where the reward race stands: CASE_1 not started or done, CASE_2 under way, CASE_3 finished with no point. */
enum class RewardRaceState {
    CASE_1,
    CASE_2,
    CASE_3
}
