/*
 * Unit tests of small classes the app bundles: an animation composition and its JSON parsers, a
 * keyframe point animation, a one-window media timeline, TLS connection-spec fallback, file
 * resources and a descriptor loader, an Rx source wrapper, delayed main-looper tasks and a char
 * helper. Each test builds its objects directly and calls their methods; the only state they share
 * is the application context.
 */
package com.tornenor.wty;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.support.v4.util.LongSparseArray;
import android.util.JsonReader;

import com.bumptech.glide.Priority;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.StringReader;
import java.net.ProtocolException;
import java.net.UnknownServiceException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocket;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ConnectionSpec;
import okhttp3.TlsVersion;

@RunWith(RobolectricTestRunner.class)
public class LibTest {

    /**
     * Provides the cache directory for the file test and the context for the view-backed helpers.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void compositionHoldsItsData() {
        Layer bg = new Layer("bg");
        LongSparseArray<Layer> layerMap = new LongSparseArray<>();
        // Key 7 is the id that getLayer looks up below, and the same instance must come back.
        layerMap.put(7, bg);
        List<Layer> precomp = Collections.singletonList(new Layer("inner"));
        LottieComposition composition = new LottieComposition();
        // The arguments are bounds, start frame 0, end frame 61 and a frame rate of 30. 61 frames
        // at 30 per second last 2.033 s, and the exact check below shows the duration is given in
        // whole milliseconds, 2033.
        composition.init(new Rect(0, 0, 10, 10), 0, 61, 30, Arrays.asList(bg, new Layer("fg")),
                layerMap, Collections.singletonMap("comp_0", precomp), null, null, null);

        assertEquals(2033f, composition.getDuration(), 0f);
        assertSame(bg, composition.getLayer(7));
        assertSame(precomp, composition.getPrecompLayers("comp_0"));
        // toString prints a header, then each layer name on its own tab-indented line, in list
        // order.
        assertEquals("LottieComposition:\n\tbg\n\tfg\n", composition.toString());
    }

    @Test
    public void parsersReadJson() throws Exception {
        JsonReader font = new JsonReader(new StringReader(
                "{\"fFamily\":\"Roboto\",\"origin\":0,\"fName\":\"Roboto-Bold\",\"fStyle\":\"Bold\",\"ascent\":72.5}"));
        // Only the family, name, style and ascent are checked; "origin" is read but not asserted.
        FontInfo info = FontJsonParser.parse(font);
        assertEquals("Roboto", info.family);
        assertEquals("Roboto-Bold", info.name);
        assertEquals("Bold", info.style);
        assertEquals(72.5f, info.ascent, 0f);

        // The shape keys are hidden, so every value is skipped and the reader stays usable.
        JsonReader shape = new JsonReader(new StringReader(
                "{\"nm\":\"grad\",\"g\":{\"p\":2,\"k\":[0,1,0,0]},\"o\":{\"k\":100},\"t\":1}"));
        // The caller opens and closes the object, so parse must stop exactly at the closing brace;
        // endObject would throw if it read too far or not far enough.
        shape.beginObject();
        GradientFill fill = ShapeParser.parse(shape, new LottieComposition());
        shape.endObject();
        assertEquals(null, fill.name);
        assertEquals(null, fill.gradientType);
        assertEquals(null, fill.opacity);
    }

    @Test
    public void pointFollowsBothAxes() {
        // The three keyframes are 0, 10 and 30. At progress 0.75 the value is 20, which matches
        // even spacing: 0.75 falls halfway through the second span, from 10 to 30.
        AnimatableFloatValue x = new AnimatableFloatValue(
                Arrays.asList(new Keyframe<>(0f), new Keyframe<>(10f), new Keyframe<>(30f)));
        // A single static value stays at 7 at any progress; its toString shows it as one keyframe.
        AnimatableFloatValue y = new AnimatableFloatValue(7f);
        BaseKeyframeAnimation<PointF, PointF> point = new PointFAnimatableValue(x, y).createAnimation();
        point.setProgress(0.75f);
        assertEquals(20f, point.getValue().x, 1e-4f);
        assertEquals(7f, point.getValue().y, 0f);
        assertEquals("values=[Keyframe{value=7.0}]", y.toString());
    }

    @Test
    public void singleWindowTimeline() {
        // The arguments are a period of 10,000 us, a window of 6,000 us starting 1,000 us into the
        // period, a default start of 2,000 us, and the seekable and dynamic flags.
        SingleWindowTimeline timeline = new SingleWindowTimeline(10_000, 6_000, 1_000, 2_000, true, true);
        Timeline.Window window = timeline.getWindow(0, new Timeline.Window(), true, 3_000);
        // The default position is the 2,000 us start plus the 3,000 us projection, which gives
        // 5,000 us.
        assertEquals(5_000, window.defaultPositionUs);
        assertEquals(6_000, window.durationUs);
        assertEquals(1_000, window.positionInFirstPeriodUs);
        assertTrue(window.isSeekable);
        // Here 2,000 + 5,000 = 7,000 us lies past the 6,000 us window, so the time-unset constant
        // comes back instead of a position.
        assertEquals(-9223372036854775807L,
                timeline.getWindow(0, new Timeline.Window(), false, 5_000).defaultPositionUs);

        Timeline.Period period = timeline.getPeriod(0, new Timeline.Period(), true);
        assertEquals(10_000, period.durationUs);
        // The period begins 1,000 us before the window, so its position in the window is negative.
        assertEquals(-1_000, period.positionInWindowUs);
        assertEquals(0, timeline.getIndexOfPeriod(period.uid));
        assertEquals(-1, timeline.getIndexOfPeriod(new Object()));
        // There is only one period, so index 1 and index -1 are both out of range.
        for (int index : new int[] {1, -1}) {
            try {
                timeline.getPeriod(index, new Timeline.Period(), false);
                fail();
            } catch (IndexOutOfBoundsException expected) {
            }
        }
    }

    @Test
    @ConscryptMode(ConscryptMode.Mode.OFF)
    public void connectionSpecSelectorFallsBackThenGivesUp() throws Exception {
        // With Conscrypt off, the JDK's default socket factory supplies the socket; it is never
        // connected, because only its enabled protocols are configured.
        SSLSocket socket = (SSLSocket) SSLContext.getDefault().getSocketFactory().createSocket();
        ConnectionSpec tls12 = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                .tlsVersions(TlsVersion.TLS_1_2).build();
        ConnectionSpecSelector selector = new ConnectionSpecSelector(
                Arrays.asList(ConnectionSpec.CLEARTEXT, tls12, ConnectionSpec.MODERN_TLS));

        // CLEARTEXT does not apply to a TLS socket, so the first spec picked is tls12, and it
        // limits the socket to TLSv1.2.
        assertSame(tls12, selector.configureSecureSocket(socket));
        assertArrayEquals(new String[] {"TLSv1.2"}, socket.getEnabledProtocols());
        // A protocol error is not retried. A handshake failure is retried while a later spec
        // remains, and the next configure call moves on to MODERN_TLS.
        assertFalse(selector.shouldRetry(new ProtocolException()));
        assertTrue(selector.shouldRetry(new SSLHandshakeException("handshake")));
        assertSame(ConnectionSpec.MODERN_TLS, selector.configureSecureSocket(socket));
        // After the last spec, a handshake failure is no longer retried, and configuring again
        // throws UnknownServiceException.
        assertFalse(selector.shouldRetry(new SSLHandshakeException("handshake")));
        try {
            selector.configureSecureSocket(socket);
            fail();
        } catch (UnknownServiceException expected) {
        }
    }

    @Test
    public void fileResourcesAndDescriptors() throws Exception {
        byte[] bytes = "cached data".getBytes("UTF-8");
        File file = new File(context.getCacheDir(), "cached.bin");
        StreamFileResourceFactory factory = new StreamFileResourceFactory();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The encoder copies the stream into the file and returns true; the file decoder then
            // wraps that same File object.
            assertTrue(factory.getStreamEncoder().encode(new ByteArrayInputStream(bytes), out));
        }
        assertArrayEquals(bytes, Files.readAllBytes(file.toPath()));
        assertSame(file, factory.getFileDecoder().decode(file, 0, 0).get());
        try {
            // Decoding straight from a stream is not supported; it throws an Error, which the
            // catch below accepts.
            factory.getStreamDecoder().decode(new ByteArrayInputStream(bytes), 0, 0);
            fail();
        } catch (Error expected) {
        }

        ParcelFileDescriptorLoader loader = new ParcelFileDescriptorLoader(context, Uri.fromFile(file));
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) loader.loadData(Priority.NORMAL);
        // "cached data" is 11 bytes in UTF-8, so the descriptor must report a file of that size.
        assertEquals(bytes.length, descriptor.getStatSize());
        loader.cleanup();
        // cleanup closes the descriptor the loader opened.
        assertFalse(descriptor.getFileDescriptor().valid());
    }

    @Test
    public void wrappedSourceReachesItsSource() {
        final List<String> got = new ArrayList<>();
        // The source emits synchronously inside subscribe and never calls onSubscribe, so the list
        // fills before the call returns.
        new WrappedSource<>(new ObservableSource<String>() {
            @Override
            public void subscribe(Observer<? super String> observer) {
                observer.onNext("a");
                observer.onNext("b");
                observer.onComplete();
            }
        }).subscribe(new Observer<String>() {
            @Override public void onSubscribe(Disposable disposable) {}
            @Override public void onNext(String item) { got.add(item); }
            @Override public void onError(Throwable throwable) { got.add("error"); }
            @Override public void onComplete() { got.add("done"); }
        });
        assertEquals(Arrays.asList("a", "b", "done"), got);
    }

    @Test
    public void mainLooperTasksAndSmallHelpers() {
        final List<String> ran = new ArrayList<>();
        // The executor is initialised before tasks are posted. The tasks fall due at 100, 200 and
        // 300 ms.
        MainThreadExecutor.init();
        MainThreadExecutor.postDelayed(new Runnable() {
            @Override public void run() { ran.add(Looper.myLooper() == Looper.getMainLooper() ? "main" : "other"); }
        }, 100);
        AnimationViewBar bar = new AnimationViewBar(context);
        bar.postDelayedTask(new Runnable() {
            @Override public void run() { ran.add("bar"); }
        }, 200);
        bar.postDelayedTask(new Runnable() {
            @Override public void run() { ran.add("removed"); }
        }, 300);
        // At 99 ms nothing is due. At 200 ms in total, the 100 ms and 200 ms tasks have both run,
        // and "main" shows the executor ran its task on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(99, TimeUnit.MILLISECONDS);
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(101, TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList("main", "bar"), ran);
        // Removing by the bar's token drops the 300 ms task, so a further second of idling adds
        // nothing.
        bar.handler.removeCallbacksAndMessages(bar.token);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(2, ran.size());

        assertTrue(CharUtils.containsChar(CharUtils.VALID_CHARS, '$'));
        assertFalse(CharUtils.containsChar(CharUtils.VALID_CHARS, 'E'));
        // A null array gives false instead of throwing.
        assertFalse(CharUtils.containsChar(null, 'A'));
    }
}
