package com.google.appinventor.components.runtime;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocketFactory;

/**
 * Holds the host, port, timeouts and TLS settings of a connection.
 */
public class ConnectionSettings extends ConnectionSettingsBase {

    // Host to connect to (without the port, e.g. 'google.com')
    private String host;
    // Port of the host we are connecting to (can be 80 for HTTP or 443 for HTTPS)
    private int port;
    // Read timeout
    private int readTimeout;
    // Write timeout
    private int writeTimeout;
    // Whether the connection should be secure or not
    private boolean secure;
    // SSL socket factory
    private SSLSocketFactory socketFactory;
    // TLS parameters
    private SSLParameters sslParameters;
    // Hostname verifier
    private HostnameVerifier hostnameVerifier;
    // Proxy host (host:port)
    private String proxy = null;

    private String referer = null;

    private int retries = 0;

    /**
     * Create a new connection settings object.
     *
     * @param host Hostname to connect to
     * @param port Port to connect to
     * @param timeout Read and write timeout
     */
    public ConnectionSettings(String host, int port, int timeout) {
        this(host, port, timeout, timeout, 1);
    }

    public ConnectionSettings(String host, int port, int readTimeout, int writeTimeout,
                              int maxRetries) {
        super(maxRetries);
        this.host = host;
        this.port = port;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
    }

    /**
     * Create a new connection settings object with advanced settings for secure connections.
     *
     * @param host Hostname to connect to
     * @param port Port to connect to
     * @param timeout Read and write timeout
     * @param secure Whether the connection should be secure or not
     * @param socketFactory SSL socket factory
     * @param sslParameters TLS parameters
     * @param hostnameVerifier Hostname verifier
     */
    public ConnectionSettings(String host, int port, int timeout, boolean secure,
                              SSLSocketFactory socketFactory, SSLParameters sslParameters,
                              HostnameVerifier hostnameVerifier) {
        this(host, port, timeout, timeout, 1, secure, socketFactory, sslParameters, hostnameVerifier);
    }

    public ConnectionSettings(String host, int port,
                              int readTimeout, int writeTimeout, int maxRetries, boolean secure,
                              SSLSocketFactory socketFactory, SSLParameters sslParameters,
                              HostnameVerifier hostnameVerifier) {
        this(host, port, readTimeout, writeTimeout, maxRetries, secure);
        this.socketFactory = socketFactory;
        this.sslParameters = sslParameters;
        this.hostnameVerifier = hostnameVerifier;
    }

    public ConnectionSettings(String host, int port, int readTimeout, int writeTimeout,
                              int maxRetries, boolean secure) {
        super(maxRetries);
        this.host = host;
        this.port = port;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
        this.secure = secure;
    }

    public String getHost() {
        return host;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    /**
     * Set the proxy.
     *
     * @param proxy The proxy in host:port format.
     */
    public void setProxy(String proxy) {
        this.proxy = proxy;
    }

    /**
     * Return the proxy.
     *
     * @return The proxy (or null if unset) in host:port format.
     */
    public String getProxy() {
        return proxy;
    }

    public SSLSocketFactory getSocketFactory() {
        return socketFactory;
    }

    public boolean isSecure() {
        return secure;
    }

    public int getRetries() {
        return retries;
    }

    public HostnameVerifier getHostnameVerifier() {
        return hostnameVerifier;
    }

    public int getPort() {
        return port;
    }

    public void setWriteTimeout(int writeTimeout) {
        this.writeTimeout = writeTimeout;
    }

    public int getWriteTimeout() {
        return writeTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public SSLParameters getSslParameters() {
        return sslParameters;
    }

    @Override
    public String toString() {
        return host + ":" + port + "*" + getMaxRetries();
    }
}
