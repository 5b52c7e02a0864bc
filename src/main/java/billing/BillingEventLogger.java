/*
 * Sends billing log events through a transport named PLAY_BILLING_LIBRARY, wrapping each event in
 * a zzkh envelope that pairs a shared zzjr base with one payload: a purchase, product, session,
 * data or tracking entry. The constructor builds the BillingLogSender and its transport. Each log
 * call builds the envelope from zzkh.zza(), sets the base with zzd and the payload with a per-kind
 * setter, and hands the built zzkh to the sender. The code-taking methods write the code into
 * eventBase and keep it, so the code goes out with every later event. Durations go only into a
 * locally rebuilt base. Every method catches Throwable and reports it through zzc.zzp, so no
 * logging failure reaches the caller.
 */
package billing;

import android.content.Context;

import androidx.annotation.Nullable;

import cct.CCTDestination;

import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzeg;
import com.google.android.gms.internal.play_billing.zziu;
import com.google.android.gms.internal.play_billing.zziw;
import com.google.android.gms.internal.play_billing.zziy;
import com.google.android.gms.internal.play_billing.zzja;
import com.google.android.gms.internal.play_billing.zzji;
import com.google.android.gms.internal.play_billing.zzjp;
import com.google.android.gms.internal.play_billing.zzjr;
import com.google.android.gms.internal.play_billing.zzjz;
import com.google.android.gms.internal.play_billing.zzkf;
import com.google.android.gms.internal.play_billing.zzkh;
import com.google.android.gms.internal.play_billing.zzkn;
import com.google.android.gms.internal.play_billing.zzkr;

import datatransport.Encoding;
import datatransport.Transformer;
import datatransport.TransportFactory;

import transportruntime.TransportFactoryImpl;
import transportruntime.TransportRuntime;

public final class BillingEventLogger implements EventLogger {
    /**
     * Base attached to every envelope; code-taking methods replace it, so a code set once stays on
     * all later events until another code replaces it.
     */
    public zzjr eventBase;
    /**
     * Fixed at construction and shared by all send paths; it may carry initFailed instead of a
     * working transport.
     */
    public final BillingLogSender sender;

    public BillingEventLogger(Context context, zzjr base) {
        BillingLogSender billingLogSender = new BillingLogSender();
        // Runtime setup can throw; catching it still yields a logger whose sends are skipped.
        try {
            TransportRuntime.initialize(context);
            TransportRuntime runtime = TransportRuntime.getInstance();
            CCTDestination destination = CCTDestination.INSTANCE;
            TransportFactory factory = runtime.newFactory(destination);
            Encoding encoding = Encoding.of("proto");
            // Each zzeg event is mapped through zzQ by the transformer and encoded as proto;
            // transport is set only if every earlier step succeeded.
            billingLogSender.transport = ((TransportFactoryImpl) factory).getTransport("PLAY_BILLING_LIBRARY", zzkh.class, encoding, new Transformer() {
                public final Object apply(Object obj) {
                    return ((zzeg) obj).zzQ();
                }
            });
        } catch (Throwable th) {
            // From here on, send returns early with a skip message instead of touching the null
            // transport.
            billingLogSender.initFailed = true;
        }
        this.sender = billingLogSender;
        this.eventBase = base;
    }

    /**
     * Takes the base explicitly so duration-carrying callers can pass a rebuilt base without
     * touching eventBase; a null purchaseLog is dropped with nothing sent.
     */
    public final void sendPurchaseLog(zziw purchaseLog, zzjr base) {
        if (purchaseLog != null) {
            try {
                zzkf builder = zzkh.zza();
                builder.zzd(base);
                builder.zza(purchaseLog);
                this.sender.send((zzkh) builder.zzi());
            } catch (Throwable th) {
                zzc.zzp("BillingLogger", "Unable to log.", th);
            }
        }
    }

    /**
     * Product counterpart of sendPurchaseLog: same null drop and base handling, but the payload is
     * set with zzb.
     */
    public final void sendProductLog(zzja productLog, zzjr base) {
        if (productLog != null) {
            try {
                zzkf builder = zzkh.zza();
                builder.zzd(base);
                builder.zzb(productLog);
                this.sender.send((zzkh) builder.zzi());
            } catch (Throwable th) {
                zzc.zzp("BillingLogger", "Unable to log.", th);
            }
        }
    }

    /**
     * Uses eventBase as it stands, including any code stored by earlier calls.
     */
    @Override
    public final void logPurchase(@Nullable zziw purchaseLog) {
        try {
            sendPurchaseLog(purchaseLog, this.eventBase);
        } catch (Throwable th) {
            zzc.zzp("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * The code is stored before sending: after logPurchaseWithCode(log, 5), a later logProduct(p)
     * also carries code 5.
     */
    @Override
    public final void logPurchaseWithCode(@Nullable zziw purchaseLog, int code) {
        try {
            zzjp builder = (zzjp) this.eventBase.zzq();
            builder.zzc(code);
            this.eventBase = (zzjr) builder.zzi();
            logPurchase(purchaseLog);
        } catch (Throwable th) {
            zzc.zzp("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * eventBase is updated with the code before the duration step, so the stored base keeps the
     * code.
     */
    @Override
    public final void logPurchaseWithCodeAndDuration(zziw purchaseLog, int code, long duration) {
        try {
            zzjp builder = (zzjp) this.eventBase.zzq();
            builder.zzc(code);
            zzjr base = (zzjr) builder.zzi();
            this.eventBase = base;
            // The duration only goes into this log entry, not into the stored base.
            if (duration != 0) {
                zzjp durationBuilder = (zzjp) base.zzq();
                durationBuilder.zze(duration);
                base = (zzjr) durationBuilder.zzi();
            }
            sendPurchaseLog(purchaseLog, base);
        } catch (Throwable th) {
            zzc.zzp("BillingLogger", "Unable to log.", th);
        }
    }

    @Override
    public final void logProduct(@Nullable zzja productLog) {
        try {
            sendProductLog(productLog, this.eventBase);
        } catch (Throwable th) {
            zzc.zzp("BillingLogger", "Unable to log.", th);
        }
    }

    @Override
    public final void logProductWithCode(@Nullable zzja productLog, int code) {
        try {
            zzjp builder = (zzjp) this.eventBase.zzq();
            builder.zzc(code);
            this.eventBase = (zzjr) builder.zzi();
            logProduct(productLog);
        } catch (Throwable th) {
            zzc.zzp("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Sends with the current eventBase and leaves it unchanged; unlike the tracking path, there is
     * no null check on the event.
     */
    @Override
    public final void logSessionEvent(zzji sessionEvent) {
        try {
            zzkf builder = zzkh.zza();
            builder.zzd(this.eventBase);
            builder.zzc(sessionEvent);
            this.sender.send((zzkh) builder.zzi());
        } catch (Throwable th) {
            zzc.zzp("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Same shape as logSessionEvent, with the payload set through zze.
     */
    @Override
    public final void logDataEvent(zzkn dataEvent) {
        try {
            BillingLogSender sender = this.sender;
            zzkf builder = zzkh.zza();
            builder.zzd(this.eventBase);
            builder.zze(dataEvent);
            sender.send((zzkh) builder.zzi());
        } catch (Throwable th) {
            zzc.zzp("BillingLogger", "Unable to log.", th);
        }
    }

    @Override
    public final void logTrackingEvent(@Nullable zzkr trackingEvent) {
        // A null tracking event is skipped without sending.
        if (trackingEvent != null) {
            try {
                zzkf builder = zzkh.zza();
                builder.zzd(this.eventBase);
                builder.zzp(trackingEvent);
                this.sender.send((zzkh) builder.zzi());
            } catch (Throwable th) {
                zzc.zzp("BillingLogger", "Unable to log.", th);
            }
        }
    }

    /**
     * The code is stored first, then the flag is written into the purchase log's nested zze()
     * message, then the duration is applied to a local base. If purchaseLog is null, zzq throws
     * after eventBase has already taken the code; the throw is caught and reported, and nothing is
     * sent.
     */
    @Override
    public final void logPurchaseWithFlags(zziw purchaseLog, int code, long duration, boolean flag) {
        try {
            zzjp builder = (zzjp) this.eventBase.zzq();
            builder.zzc(code);
            this.eventBase = (zzjr) builder.zzi();
            zziu logBuilder = (zziu) purchaseLog.zzq();
            // The nested message is rebuilt through its own zzjz builder and set back with zzd,
            // because the flag lives one level down.
            zzjz detailsBuilder = (zzjz) purchaseLog.zze().zzq();
            detailsBuilder.zza(flag);
            logBuilder.zzd(detailsBuilder);
            zziw updatedLog = (zziw) logBuilder.zzi();
            zzjr base = this.eventBase;
            if (duration != 0) {
                zzjp durationBuilder = (zzjp) this.eventBase.zzq();
                durationBuilder.zze(duration);
                base = (zzjr) durationBuilder.zzi();
            }
            sendPurchaseLog(updatedLog, base);
        } catch (Throwable th) {
            zzc.zzp("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Like logPurchaseWithFlags but takes no code, so eventBase is never changed here.
     */
    @Override
    public final void logPurchaseWithDuration(zziw purchaseLog, long duration, boolean flag) {
        try {
            zziu logBuilder = (zziu) purchaseLog.zzq();
            zzjz detailsBuilder = (zzjz) purchaseLog.zze().zzq();
            detailsBuilder.zza(flag);
            logBuilder.zzd(detailsBuilder);
            zziw updatedLog = (zziw) logBuilder.zzi();
            zzjr base = this.eventBase;
            if (duration != 0) {
                zzjp durationBuilder = (zzjp) this.eventBase.zzq();
                durationBuilder.zze(duration);
                base = (zzjr) durationBuilder.zzi();
            }
            sendPurchaseLog(updatedLog, base);
        } catch (Throwable th) {
            zzc.zzp("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Product version of logPurchaseWithDuration: the nested message comes from zzc() and is set
     * back with zziy.zzc.
     */
    @Override
    public final void logProductWithFlags(zzja productLog, long duration, boolean flag) {
        try {
            zziy logBuilder = (zziy) productLog.zzq();
            zzjz detailsBuilder = (zzjz) productLog.zzc().zzq();
            detailsBuilder.zza(flag);
            logBuilder.zzc(detailsBuilder);
            zzja updatedLog = (zzja) logBuilder.zzi();
            zzjr base = this.eventBase;
            if (duration != 0) {
                zzjp durationBuilder = (zzjp) this.eventBase.zzq();
                durationBuilder.zze(duration);
                base = (zzjr) durationBuilder.zzi();
            }
            sendProductLog(updatedLog, base);
        } catch (Throwable th) {
            zzc.zzp("BillingLogger", "Unable to log.", th);
        }
    }
}
