package ad.provider

/**
 * The initialization settings that [SdkInitializer] keeps and hands out through getInitConfig.
 */
class AnalyticsAction
