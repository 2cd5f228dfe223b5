/*
 * TLS socket factory for the Apache HTTP client whose sockets come from its own SSLContext, not
 * from the key store given to the constructor. The context is set up with the platform's default
 * trust managers, and both createSocket overloads delegate to that context's socket factory.
 */
package com.ixnenor.boags.network;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class MySSLSocketFactory extends SSLSocketFactory {
	   /**
	    * As a field initializer this runs after super(truststore) returns and before the
	    * constructor body, so sslContext is ready for init below.
	    */
	   SSLContext sslContext = SSLContext.getInstance("TLS");

	   public MySSLSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
	        super(truststore);

	        // validate server certificates against the platform's trusted CAs
	        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
	        tmf.init((KeyStore) null);

	        sslContext.init(null, tmf.getTrustManagers(), null);
	    }

	    @Override
	    public Socket createSocket() throws IOException {
	        return sslContext.getSocketFactory().createSocket();
	    }

	    @Override
	    public Socket createSocket(Socket socket, String host, int port,
	            boolean autoClose) throws IOException {
	        // Layers TLS over an already connected socket; autoClose decides whether closing the
	        // TLS socket also closes the underlying one.
	        return sslContext.getSocketFactory().createSocket(socket, host, port,
	                autoClose);
	    }
	}
