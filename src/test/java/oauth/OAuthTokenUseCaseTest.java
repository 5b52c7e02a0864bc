package oauth;

import com.dorvira.alyac.StartedApp;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import oauth.repository.OAuthRepository;

import static org.junit.Assert.assertEquals;

/** Token refresh: when the token server rotates the refresh token, the new one is kept for the next refresh. */
@Config(instrumentedPackages = "oauth.OAuthTokenUseCaseTest.ownSandbox")  // a config of its own (no such class)
public class OAuthTokenUseCaseTest extends StartedApp {
    @Test
    public void refreshKeepsTheRotatedRefreshToken() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/token", exchange -> {
            byte[] body = "{\"access_token\":\"access-2\",\"refresh_token\":\"refresh-2\",\"token_type\":\"bearer\",\"expires_in\":\"3600\"}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("alyac.oauth.token.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/token");
        try {
            OAuthRepository repository = new OAuthRepository(RuntimeEnvironment.getApplication());
            repository.saveRefreshToken("refresh-1");
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new OAuthTokenUseCase(repository).refreshToken(c));
            assertEquals("refresh-2", repository.getRefreshToken());
        } finally {
            System.clearProperty("alyac.oauth.token.url");
            server.stop(0);
        }
    }
}
