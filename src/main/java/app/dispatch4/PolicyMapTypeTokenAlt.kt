package app.dispatch4

/**
 * Its type tells Gson.fromJson in loadPolicyMap which map type to build.
 */
class PolicyMapTypeTokenAlt : u80.a_2<Map<String, PurchasePolicy.PurchaseProductConfigInfo>>()
