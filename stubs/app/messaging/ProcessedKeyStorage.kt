// Stand-in for the IxvoTor push SDK's key storage contract, which Maven Central doesn't serve.
package app.messaging

interface ProcessedKeyStorage {
    fun load(): String

    fun save(value: String)
}
