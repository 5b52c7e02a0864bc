/*
 * An SSLSocketFactory that wraps the default TLS context's factory and limits every SSL socket it
 * creates to TLSv1.1 and TLSv1.2. Cipher suites come straight from the wrapped factory. Each
 * createSocket overload delegates and then passes the result through enableTls12.
 */
package com.kakao.ad.adid

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

object Tls12SocketFactory : SSLSocketFactory() {
    /**
     * Passing null key managers, trust managers and random source makes init use the platform
     * defaults.
     */
    private val delegate = SSLContext.getInstance("TLS").also {
        it.init(null, null, null)
    }.socketFactory

    private fun enableTls12(socket: Socket?): Socket? {
        if (socket is SSLSocket) {
            // Non-SSL sockets and null are returned unchanged. The unconnected socket from
            // createSocket() also gets the protocol list here, before it connects.
            socket.enabledProtocols = arrayOf("TLSv1.1", "TLSv1.2")
        }
        return socket
    }

    override fun getDefaultCipherSuites(): Array<String> {
        return delegate.defaultCipherSuites
    }

    override fun getSupportedCipherSuites(): Array<String> {
        return delegate.supportedCipherSuites
    }

    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket? {
        return enableTls12(delegate.createSocket(s, host, port, autoClose))
    }

    override fun createSocket(host: String, port: Int): Socket? {
        return enableTls12(delegate.createSocket(host, port))
    }

    override fun createSocket(
        host: String,
        port: Int,
        localHost: InetAddress,
        localPort: Int
    ): Socket? {
        return enableTls12(delegate.createSocket(host, port, localHost, localPort))
    }

    override fun createSocket(host: InetAddress, port: Int): Socket? {
        return enableTls12(delegate.createSocket(host, port))
    }

    override fun createSocket(
        address: InetAddress,
        port: Int,
        localAddress: InetAddress,
        localPort: Int
    ): Socket? {
        return enableTls12(delegate.createSocket(address, port, localAddress, localPort))
    }

    override fun createSocket(): Socket? {
        return enableTls12(delegate.createSocket())
    }
}
