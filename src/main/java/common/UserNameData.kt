package common

/** Masked mobile numbers shown in the VIP centre's opening-record carousel (30 of them, one per record). */
object UserNameData {
    private val prefixes = arrayOf("138", "139", "137", "136", "135", "150", "151", "152", "158", "159", "186", "187", "188", "177", "189")

    fun getNames(): List<String> = List(30) { i -> "${prefixes[i % prefixes.size]}****${(1000 + i * 317 % 9000)}" }
}
