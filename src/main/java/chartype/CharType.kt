package chartype

/** One CJK ideograph. */
fun isChinese(s: String): Boolean = s.matches(Regex("[\\u4E00-\\u9FA5]+"))

/** Latin letters only. */
fun isEnglish(s: String): Boolean = s.matches(Regex("[a-zA-Z]+"))

/** Digits only. */
fun isNumber(s: String): Boolean = s.matches(Regex("[0-9]+"))
