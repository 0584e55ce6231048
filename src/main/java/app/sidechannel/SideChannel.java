package app.sidechannel;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.core.app.NotificationCompatSideChannelService;

public interface SideChannel extends IInterface
{
    /**
     * Binder stub for the "android.support.v4.app.INotificationSideChannel" interface. The
     * descriptor string must match the caller's exactly, or enforceInterface rejects the call.
     */
    public abstract static class Stub extends Binder implements SideChannel
    {
        public Stub() {
            this.attachInterface((IInterface)this, "android.support.v4.app.INotificationSideChannel");
        }
        
        public IBinder asBinder() {
            return (IBinder)this;
        }
        
        /**
         * Each code reads its arguments in the exact order the caller wrote them into the parcel.
         * Any unknown code falls through to Binder's default handling.
         */
        public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
            if (code != 1) {
                if (code != 2) {
                    if (code == 3) {
                        parcel_check: {
                        }
                        data.enforceInterface("android.support.v4.app.INotificationSideChannel");
                        final String packageName = data.readString();
                        final NotificationCompatSideChannelService.a stub = (NotificationCompatSideChannelService.a)this;
                        // The caller's uid is passed before the identity is cleared, because
                        // getCallingUid would return this process's own uid after
                        // clearCallingIdentity.
                        stub.this$0.a(Binder.getCallingUid(), packageName);
                        final long identity = Binder.clearCallingIdentity();
                        try {
                            stub.this$0.a(packageName);
                            return true;
                        }
                        finally {
                            // Restored in finally, so the caller's identity comes back even if the
                            // handler throws.
                            Binder.restoreCallingIdentity(identity);
                        }
                    }
                    // For the descriptor query code, reply with the descriptor string so the
                    // caller can confirm which interface this is.
                    if (code != 1598968902) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString("android.support.v4.app.INotificationSideChannel");
                    return true;
                }
                else {
                    data.enforceInterface("android.support.v4.app.INotificationSideChannel");
                    final String packageName = data.readString();
                    final int id = data.readInt();
                    final String tag = data.readString();
                    final NotificationCompatSideChannelService.a stub = (NotificationCompatSideChannelService.a)this;
                    stub.this$0.a(Binder.getCallingUid(), packageName);
                    final long identity = Binder.clearCallingIdentity();
                    try {
                        stub.this$0.a(packageName, id, tag);
                        return true;
                    }
                    finally {
                        Binder.restoreCallingIdentity(identity);
                    }
                }
            }
            else {
                data.enforceInterface("android.support.v4.app.INotificationSideChannel");
                final String packageName = data.readString();
                final int id = data.readInt();
                final String tag = data.readString();
                Notification notification;
                // A leading int of 0 marks a null Notification. Any other value means a parceled
                // Notification follows.
                if (data.readInt() != 0) {
                    notification = (Notification)Notification.CREATOR.createFromParcel(data);
                }
                else {
                    notification = null;
                }
                final NotificationCompatSideChannelService.a stub = (NotificationCompatSideChannelService.a)this;
                stub.this$0.a(Binder.getCallingUid(), packageName);
                final long identity = Binder.clearCallingIdentity();
                try {
                    stub.this$0.a(packageName, id, tag, notification);
                    return true;
                }
                finally {
                    Binder.restoreCallingIdentity(identity);
                }
            }
        }
    }
}
