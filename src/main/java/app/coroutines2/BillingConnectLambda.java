/*
 * Coroutine body that makes sure the premium plans view model has a purchase listener and a
 * BillingClientImpl, then starts a connection to the Play billing service. The listener and the
 * client are built only when their fields are null, so repeated launches reuse them. The connect
 * logic reads and writes the client's state field. A ready client, state 1 and state 3 each report
 * a fixed result at once. Any other state moves to 1, registers the purchases receiver and tries
 * to bind the service. Every outcome except a successful bind goes straight to one
 * BillingResultHandler through onBillingSetupFinished.
 */
package app.coroutines2;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfe;
import com.google.android.gms.internal.play_billing.zzff;
import com.valdaza.ui.feature.viewmodels.PremiumPlansViewModel;

import purchases.PurchaseUpdateListener;
import app.main.AdLog;
import app.main.Checks;
import app.dispatch.PlatformApiCompat;
import analytics.BillingAnalytics;
import billing.BillingBroadcastManager;
import billing.BillingLogger;
import billing.BillingResultCodes;
import billing.BillingServiceConnection;
import billing.PurchasesReceiver;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Holds the view model whose billing fields get filled in and the activity used as the client's
 * context; create copies both into each new instance.
 */
public final class BillingConnectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PremiumPlansViewModel viewModel;
    public final Activity activity;

    public BillingConnectLambda(PremiumPlansViewModel viewModel, Activity activity, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BillingConnectLambda(viewModel, activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BillingConnectLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AdLog.throwOnFailure(obj);
        PremiumPlansViewModel viewModel = this.viewModel;
        // A failed listener construction is only printed. The field stays null, and the client
        // step below then ends in the uninitialized-property path.
        if (viewModel.billingListener == null) {
            try {
                viewModel.billingListener = new PurchaseUpdateListener(viewModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        PremiumPlansViewModel viewModel2 = this.viewModel;
        if (viewModel2.billingClient == null) {
            Activity activity = this.activity;
            PurchaseUpdateListener googlePlayPurchaseUpdateListener = viewModel2.billingListener;
            if (googlePlayPurchaseUpdateListener != null) {
                // The client needs a non-null activity. Without one this throws before any field
                // is set, so billingClient stays null for the next launch.
                if (activity == null) {
                    throw new IllegalArgumentException("Please provide a valid Context.");
                }
                viewModel2.billingClient = new BillingClientImpl(activity, googlePlayPurchaseUpdateListener);
            } else {
                // This branch is reached only when the listener is still null, and the throw null
                // after it makes sure no client is ever built here.
                Checks.throwUninitializedProperty("googlePlayPurchaseUpdateListener");
                throw null;
            }
        }
        PremiumPlansViewModel viewModel3 = this.viewModel;
        BillingClientImpl billingClientImpl = viewModel3.billingClient;
        if (billingClientImpl != null) {
            // A new handler is made for each launch, and it receives the setup result whether that
            // result is reported here at once or is handed to the service connection.
            BillingResultHandler billingResultHandler = new BillingResultHandler(viewModel3, this.activity);
            if (billingClientImpl.isReady()) {
                zzb.zzi("BillingClient", "Service connection is valid. No need to re-initialize.");
                BillingLogger eventHolder = billingClientImpl.eventHolder;
                zzfe eventBuilder = zzff.zzv();
                eventBuilder.zzj(6);
                eventHolder.logSuccess((zzff) eventBuilder.zzc());
                // A ready client logs event 6 as a success and reports alreadyConnected without
                // reconnecting.
                billingResultHandler.onBillingSetupFinished(BillingResultCodes.alreadyConnected);
            } else {
                int state = billingClientImpl.state;
                // eventCode stays 1 unless a later branch changes it. For example, a resolved
                // service whose serviceInfo is null leaves it at 1 and still falls through to the
                // unavailable result.
                int eventCode = 1;
                // State 1 means a connect is already in progress, so a second call reports
                // alreadyConnecting instead of binding twice.
                if (state == 1) {
                    zzb.zzj("BillingClient", "Client is already in the process of connecting to billing service.");
                    BillingLogger eventHolder = billingClientImpl.eventHolder;
                    BillingResult connectingResult = BillingResultCodes.alreadyConnecting;
                    eventHolder.logFailure(BillingAnalytics.buildEvent(37, 6, connectingResult));
                    billingResultHandler.onBillingSetupFinished(connectingResult);
                } else if (state == 3) {
                    zzb.zzj("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                    BillingLogger eventHolder = billingClientImpl.eventHolder;
                    BillingResult closedResult = BillingResultCodes.clientClosed;
                    eventHolder.logFailure(BillingAnalytics.buildEvent(38, 6, closedResult));
                    billingResultHandler.onBillingSetupFinished(closedResult);
                } else {
                    // Any other state starts a fresh attempt. Setting 1 first makes an overlapping
                    // launch take the alreadyConnecting branch.
                    billingClientImpl.state = 1;
                    BillingBroadcastManager receiverHolder = billingClientImpl.receiverHolder;
                    receiverHolder.getClass();
                    IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
                    PurchasesReceiver purchasesReceiver = receiverHolder.receiver;
                    Context context = receiverHolder.context;
                    // The registered flag keeps the receiver from being registered a second time
                    // when connect runs again after a failed bind.
                    if (!purchasesReceiver.registered) {
                        int sdkInt = Build.VERSION.SDK_INT;
                        BillingBroadcastManager holder = purchasesReceiver.holder;
                        // From API 33, registration goes through
                        // PlatformApiCompat.registerExportedReceiver. Older releases use the plain
                        // two-argument registerReceiver.
                        if (sdkInt >= 33) {
                            PlatformApiCompat.registerExportedReceiver(context, holder.receiver, intentFilter);
                        } else {
                            context.registerReceiver(holder.receiver, intentFilter);
                        }
                        purchasesReceiver.registered = true;
                    }
                    zzb.zzi("BillingClient", "Starting in-app billing setup.");
                    // The connection is stored on the client before binding and is built with this
                    // launch's handler.
                    billingClientImpl.serviceConnection = new BillingServiceConnection(billingClientImpl, billingResultHandler);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    // Only the first resolved service is examined. A null or empty list sets event
                    // code 41.
                    List<ResolveInfo> queryIntentServices = billingClientImpl.context.getPackageManager().queryIntentServices(intent, 0);
                    if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                        ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String serviceName = serviceInfo.name;
                            // Binding happens only when the resolved service belongs to
                            // com.android.vending and has a class name; otherwise code 40 is used.
                            if ("com.android.vending".equals(packageName) && serviceName != null) {
                                ComponentName componentName = new ComponentName(packageName, serviceName);
                                Intent intent2 = new Intent(intent);
                                intent2.setComponent(componentName);
                                intent2.putExtra("playBillingLibraryVersion", billingClientImpl.billingLibraryVersion);
                                // A true return ends the coroutine with state still 1, and the
                                // handler is not called here.
                                if (billingClientImpl.context.bindService(intent2, billingClientImpl.serviceConnection, 1)) {
                                    zzb.zzi("BillingClient", "Service was bonded successfully.");
                                    return Unit.INSTANCE;
                                }
                                zzb.zzj("BillingClient", "Connection to Billing service is blocked.");
                                eventCode = 39;
                            } else {
                                zzb.zzj("BillingClient", "The device doesn't have valid Play Store.");
                                eventCode = 40;
                            }
                        }
                    } else {
                        eventCode = 41;
                    }
                    // Every failed attempt resets state to 0, so the next launch takes the connect
                    // branch again. The logged codes are: empty list 41, other package 40, refused
                    // bind 39, missing serviceInfo 1.
                    billingClientImpl.state = 0;
                    zzb.zzi("BillingClient", "Billing service unavailable on device.");
                    BillingLogger eventHolder = billingClientImpl.eventHolder;
                    BillingResult unavailableResult = BillingResultCodes.serviceUnavailable;
                    eventHolder.logFailure(BillingAnalytics.buildEvent(eventCode, 6, unavailableResult));
                    billingResultHandler.onBillingSetupFinished(unavailableResult);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
