package com.tornenor.wty;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.UnknownServiceException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;
import javax.net.ssl.SSLSocket;

import okhttp3.ConnectionSpec;

/**
 * Selects a configuration for an SSL socket from a list of configurations and remembers where
 * to continue when a fallback is needed.
 */
public final class ConnectionSpecSelector {
	private final List<ConnectionSpec> connectionSpecs;
	private int nextSpecIndex = 0;
	private boolean isFallback;
	private boolean isFallbackPossible;

	public ConnectionSpecSelector(List<ConnectionSpec> connectionSpecs) {
		this.connectionSpecs = connectionSpecs;
	}

	/**
	 * Configures the supplied {@link SSLSocket} with the next compatible {@link ConnectionSpec}
	 * and returns it.
	 *
	 * @throws UnknownServiceException if no compatible connection spec for the SSL socket could be
	 * found
	 */
	public ConnectionSpec configureSecureSocket(SSLSocket sslSocket) throws IOException {
		ConnectionSpec tlsConfiguration = null;
		for (int i = nextSpecIndex, size = connectionSpecs.size(); i < size; i++) {
			ConnectionSpec connectionSpec = connectionSpecs.get(i);
			if (connectionSpec.isCompatible(sslSocket)) {
				tlsConfiguration = connectionSpec;
				nextSpecIndex = i + 1;
				break;
			}
		}

		if (tlsConfiguration == null) {
			throw new UnknownServiceException("Unable to find acceptable protocols. isFallback="
         + isFallback + ", modes=" + connectionSpecs + ", supported protocols="+Arrays.toString(sslSocket.getEnabledProtocols()));
		}

		isFallbackPossible = hasCompatibleSpec(sslSocket);

		ConnectionSpecApplier.instance.apply(tlsConfiguration, sslSocket, isFallback);

		return tlsConfiguration;
	}

	/**
	 * Returns true if the connection may be retried with another connection spec.
	 */
	public boolean shouldRetry(IOException e) {
		isFallback = true;

		if (!isFallbackPossible) {
			return false;
		}

		if (e instanceof ProtocolException) {
			return false;
		}

		if (e instanceof InterruptedIOException) {
			return false;
		}

		if (e instanceof SSLHandshakeException) {
			if (e.getCause() instanceof CertificateException) {
				return false;
			}
		}
		if (e instanceof SSLPeerUnverifiedException) {
			return false;
		}

		return (e instanceof SSLHandshakeException || e instanceof SSLProtocolException);
	}

	private boolean hasCompatibleSpec(SSLSocket socket) {
		for (int i = nextSpecIndex; i < connectionSpecs.size(); i++) {
			if (connectionSpecs.get(i).isCompatible(socket)) {
				return true;
			}
		}
		return false;
	}
}
