package pharmacy

/**
 * How many stamps the ALYac the user holds would exchange for.
 */
class StampExchangeRate(val stampCount: Int)
