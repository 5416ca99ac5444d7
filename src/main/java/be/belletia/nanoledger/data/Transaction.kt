/*
 * The journal's plain-text format: a transaction is a line
 * `DATE [STATUS] [(CODE)] PAYEE [| NOTE] [; COMMENT]` followed by indented postings
 * `ACCOUNT  [AMOUNT] [@ COST] [= ASSERTION [@ ASSERTION COST]] [; COMMENT]`.
 */
package be.belletia.nanoledger.data

import be.belletia.nanoledger.R

/**
 * symbol is the header marker that format writes and parseJournal matches; label is the string
 * resource the form shows.
 */
enum class Status(val symbol: String, val label: Int) {
    UNMARKED("", R.string.status_unmarked),
    PENDING("!", R.string.status_pending),
    CLEARED("*", R.string.status_cleared),
}

/** A part of a transaction or posting that the form shows, adds and removes. */
enum class Field(val label: Int, val add: Int, val remove: Int) {
    STATUS(R.string.status, R.string.add_status, R.string.remove_status),
    CODE(R.string.code, R.string.add_code, R.string.remove_code),
    PAYEE(R.string.payee, R.string.add_payee, R.string.remove_payee),
    NOTE(R.string.note, R.string.add_note, R.string.remove_note),
    COMMENT(R.string.comment, R.string.add_comment, R.string.remove_comment),
    ACCOUNT(R.string.account, R.string.add_account, R.string.remove_account),
    AMOUNT(R.string.amount, R.string.add_amount, R.string.remove_amount),
    CURRENCY(R.string.currencies, R.string.add_currency, R.string.remove_currency),
    COST(R.string.cost, R.string.add_cost, R.string.remove_cost),
    ASSERTION(R.string.assertion, R.string.add_assertion, R.string.remove_assertion),
    ASSERTION_COST(R.string.assertion_cost, R.string.add_assertion_cost, R.string.remove_assertion_cost);

    companion object {
        /**
         * These lists set the order in which the form shows fields, and membership tells whether a
         * field belongs to the transaction or to its postings.
         */
        val transactionFields = listOf(STATUS, CODE, PAYEE, NOTE, COMMENT)
        val postingFields = listOf(ACCOUNT, AMOUNT, CURRENCY, COST, ASSERTION, ASSERTION_COST)
    }
}

/** A posting's values by field; its comment is kept apart, as the form does not edit it. */
data class Posting(val values: Map<Field, String> = emptyMap(), val comment: String = "") {
    operator fun get(field: Field) = values[field] ?: ""
    fun with(field: Field, value: String) = copy(values = values + (field to value))
}

/** lines holds the transaction's text as it stands in the file. */
data class Transaction(
    val date: String,
    val status: Status = Status.UNMARKED,
    val values: Map<Field, String> = emptyMap(),
    val postings: List<Posting> = emptyList(),
    val lines: List<String> = emptyList(),
) {
    operator fun get(field: Field) = values[field] ?: ""
    fun with(field: Field, value: String) = copy(values = values + (field to value))

    /**
     * Builds the header line and one line per posting from the fields alone. Example: status
     * CLEARED, code 12, payee Shop, note food and comment x give DATE * (12) Shop | food ; x.
     */
    fun format(preferences: Preferences): List<String> {
        val payee = listOf(this[Field.PAYEE], this[Field.NOTE]).filter { it.isNotBlank() }
        val header = listOf(
            date, status.symbol, this[Field.CODE].ifBlank { null }?.let { "($it)" },
            payee.joinToString(" | "), this[Field.COMMENT].ifBlank { null }?.let { "; $it" },
        )
        // Nulls and blanks are dropped, so an unmarked status or absent code leaves no double
        // space. Postings without an account, such as the form's trailing blank one, are left out.
        return listOf(header.filter { !it.isNullOrBlank() }.joinToString(" ")) +
            postings.filter { it[Field.ACCOUNT].isNotBlank() }.map { formatPosting(it, preferences) }
    }
}

/**
 * Example: number 3,50 and currency EUR, with decimalComma off and spacing on, give 3.50 EUR, or
 * EUR 3.50 with currencyBefore.
 */
private fun formatAmount(number: String, currency: String, preferences: Preferences): String {
    if (number.isBlank()) return ""
    val amount = if (preferences.decimalComma) number.replace('.', ',') else number.replace(',', '.')
    if (currency.isBlank()) return amount
    val space = if (preferences.spacing) " " else ""
    return if (preferences.currencyBefore) currency + space + amount else amount + space + currency
}

private fun formatPosting(posting: Posting, preferences: Preferences): String {
    var line = "    " + posting[Field.ACCOUNT]
    val amount = formatAmount(posting[Field.AMOUNT], posting[Field.CURRENCY], preferences)
    // Cost follows the amount, then the assertion and its own cost. parsePosting cuts at = first
    // and then at @ on each side, so this order reads back.
    val parts = listOf(" @ " to Field.COST, " = " to Field.ASSERTION, " @ " to Field.ASSERTION_COST)
    val rest = parts.filter { posting[it.second].isNotBlank() }.joinToString("") { it.first + posting[it.second] }
    // Example: width 48, and a line "    Expenses:Food" of 17 characters with amount 3.50 EUR of
    // 8, get 23 spaces. Two spaces is also the least that parsePosting's accountSeparator splits
    // on.
    if (amount.isNotEmpty() || rest.isNotEmpty()) {
        // The amount ends at the posting width, with at least two spaces after the account.
        line += " ".repeat(maxOf(2, preferences.postingWidth - line.length - amount.length)) + amount + rest
    }
    if (posting.comment.isNotBlank()) line += "  ; " + posting.comment
    return line
}

/**
 * Groups: 1 is a date starting with a digit, 2 the status marker, 3 the code inside parentheses, 4
 * payee and note up to any semicolon, and 5 the comment.
 */
private val headerRegex = Regex("""(\d\S*)\s*([*!]?)\s*(?:\(([^)]*)\))?\s*([^;]*?)\s*(?:;\s*(.*))?""")
/**
 * Groups: 1 is a currency before the number, 2 the signed number, 3 what follows. Example: EUR
 * -3.50 gives EUR, -3.50 and empty; 3.50 EUR gives empty, 3.50 and EUR.
 */
private val amountRegex = Regex("""([^\d\-+.,]*?)\s*([-+]?\d[\d.,]*)\s*(.*)""")
private val commentSeparator = Regex(";")
/**
 * Two or more spaces or a tab, so an account name may hold single spaces.
 */
private val accountSeparator = Regex("""\s{2,}|\t""")
private val assertionSeparator = Regex("=")
private val costSeparator = Regex("@")
private val noteSeparator = Regex("""\|""")

/** Splits text at the first match of separator into the trimmed part before and the part after. */
private fun cut(text: String, separator: Regex): Pair<String, String> {
    val match = separator.find(text) ?: return text.trim() to ""
    return text.substring(0, match.range.first).trim() to text.substring(match.range.last + 1).trim()
}

fun parsePosting(line: String): Posting {
    // The comment is cut first and body is trimmed, so the indent never counts as the account
    // separator. Example: Bank  -3.50 EUR @ 1.1 USD = 10 EUR gives account Bank, amount -3.50 EUR,
    // cost 1.1 USD and assertion 10 EUR.
    val (body, comment) = cut(line, commentSeparator)
    val (account, rest) = cut(body, accountSeparator)
    val (main, assertionPart) = cut(rest, assertionSeparator)
    val (amountText, cost) = cut(main, costSeparator)
    val (assertion, assertionCost) = cut(assertionPart, costSeparator)
    val values = mutableMapOf(Field.ACCOUNT to account, Field.COST to cost, Field.ASSERTION to assertion, Field.ASSERTION_COST to assertionCost)
    val amount = amountRegex.matchEntire(amountText)
    if (amount == null) {
        values[Field.AMOUNT] = amountText
    } else {
        values[Field.AMOUNT] = amount.groupValues[2]
        values[Field.CURRENCY] = amount.groupValues[1].ifBlank { amount.groupValues[3] }
    }
    return Posting(values.filterValues { it.isNotBlank() }, comment)
}

/** Reads the transactions of a journal, each with the range of file lines that it spans. */
fun parseJournal(text: String): List<Pair<Transaction, IntRange>> {
    val lines = text.lines()
    val result = mutableListOf<Pair<Transaction, IntRange>>()
    var index = 0
    while (index < lines.size) {
        // Only a line that starts with a digit opens a transaction; any other line outside one is
        // skipped.
        val header = headerRegex.matchEntire(lines[index].trimEnd())
        if (header == null) {
            index++
            continue
        }
        // The transaction runs on over the following non-blank lines that begin with whitespace,
        // up to a blank line, an unindented line or the end.
        val start = index++
        while (index < lines.size && lines[index].isNotBlank() && lines[index][0].isWhitespace()) index++
        val (payee, note) = cut(header.groupValues[4], noteSeparator)
        val values = mapOf(
            Field.CODE to header.groupValues[3], Field.PAYEE to payee, Field.NOTE to note,
            Field.COMMENT to header.groupValues[5],
        ).filterValues { it.isNotBlank() }
        val postings = (start + 1 until index).map { lines[it] }.filter { !it.trim().startsWith(";") }
        // Status.entries.first always finds a match, since the marker group is empty, * or !.
        val transaction = Transaction(
            header.groupValues[1],
            Status.entries.first { it.symbol == header.groupValues[2] },
            values, postings.map(::parsePosting), lines.subList(start, index).toList(),
        )
        // The range excludes the line that ended it, so a separating blank line stays outside;
        // delete removes that line itself.
        result += transaction to (start until index)
    }
    return result
}
