/*
 * Checks that an auth token call made through zzr on a connected zzi client reaches a Binder with
 * its account, scope and options. It also checks that the answer sent back completes the caller's
 * task. Service plays the far side: its onTransact reads the request in the order the client
 * writes it. It answers through the callback binder it was handed. The test marks the client
 * connected by reflection, using a zzp built on that Binder, so the call goes straight to Service.
 */
package com.google.android.gms.internal.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.accounts.Account;
import android.app.Application;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Runs under the plain framework Application instead of the app's own, so none of the app's
 * startup code runs around the client.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthCallTest {
    /** The auth service on the far side of the Binder: records the call and answers it. */
    static class Service extends Binder {
        String descriptor;
        Account account;
        String scope;
        Bundle options;
        Bundle answer = new Bundle();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Fails the transaction unless the parcel starts with the descriptor the test copied
            // from the client.
            data.enforceInterface(descriptor);
            // Parcel layout is the callback binder, a flagged Account, the scope string, then a
            // flagged Bundle, where a flag of 0 means null.
            IBinder callback = data.readStrongBinder();
            account = data.readInt() != 0 ? Account.CREATOR.createFromParcel(data) : null;
            scope = data.readString();
            options = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            // The answer goes back before the transaction returns, through the callback binder,
            // which is a local object in this process and so can be cast to zzo.
            answer.putString("authtoken", "t");
            ((zzo) callback).zzb(Status.RESULT_SUCCESS, answer);
            // Writes the no-exception marker that the calling side reads from a successful reply.
            reply.writeNoException();
            return true;
        }
    }

    /**
     * The client's constructor requires these listeners, and here they do nothing.
     */
    static class Callbacks implements ConnectionCallbacks, OnConnectionFailedListener {
        public void onConnected(Bundle hint) {}
        public void onConnectionSuspended(int cause) {}
        public void onConnectionFailed(ConnectionResult result) {}
    }

    @Test
    public void tokenCallReachesTheServiceAndItsAnswerCompletesTheTask() throws Exception {
        Callbacks callbacks = new Callbacks();
        zzi client = new zzi(RuntimeEnvironment.getApplication(), Looper.getMainLooper(),
                ClientSettings.createDefault(RuntimeEnvironment.getApplication()), callbacks, callbacks);
        Service service = new Service();
        // Service checks every call against this descriptor.
        service.descriptor = client.getServiceDescriptor();
        // Stands for the bind to Play services: the client's private setter marks it connected.
        Method connected = BaseGmsClient.class.getDeclaredMethod("zzp", int.class, IInterface.class);
        connected.setAccessible(true);
        connected.invoke(client, BaseGmsClient.CONNECT_STATE_CONNECTED, new zzp(service));

        Account account = new Account("user@example.com", "com.google");
        Bundle options = new Bundle();
        options.putInt("n", 1);
        TaskCompletionSource<Bundle> tcs = new TaskCompletionSource<>();
        // Binder calls within one process run synchronously, so when accept returns the service
        // has already recorded the request and completed tcs.
        new zzr(null, account, "oauth2:email", options).accept(client, tcs);

        assertEquals(account, service.account);
        assertEquals("oauth2:email", service.scope);
        assertEquals(1, service.options.getInt("n"));
        // assertSame shows the task's result is the service's own Bundle object, handed over
        // without copying.
        assertSame(service.answer, tcs.getTask().getResult());
    }
}
