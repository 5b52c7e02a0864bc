/*
 * Reads one JSON element by peeking at the next token and handing off to the matching reader on
 * the stream reader. The recursion scope goes only to object reading, so nested objects can
 * recurse through it.
 */
package app.json.reader

import kotlinx.serialization.json.JsonElement

class ReadElementLambda(private val reader: JsonStreamReader) {

    suspend operator fun invoke(scope: DeepRecursiveScope<Unit, JsonElement>, unit: Unit): JsonElement {
        val tc: Byte = reader.lexer.peekNextToken()
        return if (tc == 1.toByte()) {
            // string token
            reader.readValue(true)
        } else if (tc == 0.toByte()) {
            // other primitive token
            reader.readValue(false)
        } else if (tc == 6.toByte()) {
            // beginning of an object
            reader.readObject(scope)
        } else if (tc == 8.toByte()) {
            // beginning of a list
            reader.readArray()
        } else {
            // Any token not matched above is reported through the lexer's fail call.
            reader.lexer.fail("Can't begin reading element, unexpected token")
        }
    }

}
