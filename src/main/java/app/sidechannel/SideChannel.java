/*
 * Serves a Binder interface through which other processes post or cancel notifications on behalf
 * of a package, passing each call to a NotificationCompatSideChannelService. Stub registers itself
 * under the side-channel descriptor, then onTransact unpacks each incoming parcel, checks that the
 * calling uid owns the named package, and calls notify, cancel or cancelAll on the service. Each
 * service call runs with the calling identity cleared and restored in a finally block.
 */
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
    public abstract static class Stub extends Binder implements SideChannel
    {
        /**
         * Receives every transaction that passes the package check; it also supplies the
         * PackageManager used for that check.
         */
        public final NotificationCompatSideChannelService service;

        public Stub(final NotificationCompatSideChannelService service) {
            this.service = service;
            // Binds the descriptor to this object, so queryLocalInterface hands back this object
            // for that name; the enforceInterface calls below expect incoming parcels to carry the
            // same string.
            this.attachInterface(this, "android.support.v4.app.INotificationSideChannel");
        }

        /**
         * The service's own check is package-private, so the same check is made here: the caller's
         * uid must own the package it names.
         */
        public void checkPermission(final int callingUid, final String packageName) {
            // A uid with no packages yields null, which falls through to the exception just like a
            // non-matching list; for example, a uid owning only "a.b" that names "c.d" gets a
            // SecurityException.
            final String[] packages = service.getPackageManager().getPackagesForUid(callingUid);
            if (packages != null) {
                for (final String validPackage : packages) {
                    if (validPackage.equals(packageName)) {
                        return;
                    }
                }
            }
            throw new SecurityException("NotificationSideChannelService: Uid " + callingUid
                    + " is not authorized for package " + packageName);
        }
        
        public IBinder asBinder() {
            return this;
        }
        
        /**
         * Codes 1, 2 and 3 post, cancel and cancel-all; INTERFACE_TRANSACTION answers with the
         * descriptor; any other code goes to Binder's own handling. The three handled calls return
         * true without writing anything to reply.
         */
        public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
            if (code != 1) {
                if (code != 2) {
                    if (code == 3) {
                        data.enforceInterface("android.support.v4.app.INotificationSideChannel");
                        final String packageName = data.readString();
                        // A SecurityException from the check ends the transaction before the
                        // service is called.
                        checkPermission(Binder.getCallingUid(), packageName);
                        // Clearing the identity makes the service's own calls run as this process
                        // rather than as the caller; restoring it in finally puts it back even
                        // when the service throws.
                        final long identity = Binder.clearCallingIdentity();
                        try {
                            service.cancelAll(packageName);
                            return true;
                        }
                        finally {
                            Binder.restoreCallingIdentity(identity);
                        }
                    }
                    if (code != INTERFACE_TRANSACTION) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString("android.support.v4.app.INotificationSideChannel");
                    return true;
                }
                else {
                    data.enforceInterface("android.support.v4.app.INotificationSideChannel");
                    final String packageName = data.readString();
                    // Fields are read in the order the caller wrote them (package, id, tag);
                    // reading them out of order would mix up the values.
                    final int id = data.readInt();
                    final String tag = data.readString();
                    checkPermission(Binder.getCallingUid(), packageName);
                    final long identity = Binder.clearCallingIdentity();
                    try {
                        service.cancel(packageName, id, tag);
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
                // A leading int marks whether a Notification parcel follows: zero means none was
                // sent and the service receives null.
                if (data.readInt() != 0) {
                    notification = Notification.CREATOR.createFromParcel(data);
                }
                else {
                    notification = null;
                }
                // The whole parcel, Notification included, is read before the package check runs.
                checkPermission(Binder.getCallingUid(), packageName);
                final long identity = Binder.clearCallingIdentity();
                try {
                    service.notify(packageName, id, tag, notification);
                    return true;
                }
                finally {
                    Binder.restoreCallingIdentity(identity);
                }
            }
        }
    }
}
