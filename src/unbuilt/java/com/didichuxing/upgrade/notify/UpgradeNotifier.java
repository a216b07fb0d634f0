/*
 * Posts two status-bar notifications for an APK download: a progress entry that is built once and
 * then updated in place, and a completion entry carrying a PendingIntent that views the downloaded
 * APK. A lazily created singleton caches the NotificationManager, the progress channel, the
 * progress builder and the last Notification, so updateProgress changes the builder that
 * showDownloadNotification configured. The show and update methods need UpgradeConfig.notifyInfo
 * and a Context; cancelNotification does not read notifyInfo.
 */
package com.didichuxing.upgrade.notify;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.didichuxing.upgrade.R;
import com.didichuxing.upgrade.config.UpgradeConfig;
import com.didichuxing.upgrade.util.Logger2;
import com.didichuxing.upgrade.util.AppInfo;
import com.peltelin.driver.util.SystemServices;

import java.io.File;

public class UpgradeNotifier {
    private static final String TAG = "UpgradeSDK_Notify";
    /**
     * volatile works with the double-checked lock in getInstance so that another thread never sees
     * a half-constructed instance.
     */
    private static volatile UpgradeNotifier instance;

    // 进度条通道
    private static final String PROGRESS_CHANNEL_ID = "Upgrade";
    /**
     * showDownloadNotification, updateProgress and cancelNotification all use this ID, so each
     * update replaces the same entry and a cancel removes only this one, never the install
     * notification.
     */
    private static final int PROGRESS_NOTIFY_ID = 132;

    // 安装通道
    private static final String INSTALL_CHANNEL_ID = "Upgrade_Install";
    private static final int INSTALL_NOTIFY_ID = 133;

    /**
     * These fields are kept across calls; the manager is looked up once from the first usable
     * Context and reused after that.
     */
    private NotificationCompat.Builder builder;
    private NotificationManager notificationManager;
    private NotificationChannel channel;
    private Notification notification;

    private UpgradeNotifier() {
    }

    /**
     * The outer null test skips the lock once the instance exists; the inner test stops two racing
     * threads from each creating one.
     */
    public static UpgradeNotifier getInstance() {
        if( instance == null ){
            synchronized ( UpgradeNotifier.class ){
                if( instance == null ){
                    instance = new UpgradeNotifier();
                }
            }
        }
        return instance;
    }

    /**
     * 显示下载进度条通知
     */
    public void showDownloadNotification(Context mContext) {
        UpgradeConfig.NotifyInfo info = UpgradeConfig.notifyInfo;
        if ( info == null || mContext == null ) {
            Logger2.log(TAG, "notify parameters is null.");
            return;
        }

        if (notificationManager == null) {
            notificationManager = (NotificationManager) SystemServices.getSystemService(mContext , Context.NOTIFICATION_SERVICE);
        }
        
        // The service lookup can return null, so the method stops here instead of failing later on
        // createNotificationChannel or notify.
        if (notificationManager == null)
            return;

        String name = mContext.getString(R.string.notify_channel);

        // 8.0通知栏
        if (Build.VERSION.SDK_INT >= 26) {
            // The channel is recreated on every call, with lights, vibration and sound turned off
            // so progress posts stay silent.
            channel = new NotificationChannel(PROGRESS_CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }
        if (builder == null) {
            builder = new NotificationCompat.Builder(mContext , name);
        }
        
        // Sets a determinate bar at 0 of 100 and passes the text "0%"; the other chained calls
        // feed in the notifyInfo values and PROGRESS_CHANNEL_ID, and the last call yields the
        // Notification that is cached and posted.
        notification = builder
                        .fiftyeightvmbiimu(true)
                        .fiftyeightybrjvow(info.getIconRes())
                        .fiftyeightvmbiimu(true)
                        .setProgress(100 , 0 , false)
                        .fiftyeightaxqcgtg((CharSequence) info.getTicker())
                        .fiftyeightybrjvow((CharSequence) info.getTitle())
                        .fiftyeightvmbiimu((CharSequence) "0%")
                        .fiftyeightamjpcve((CharSequence) info.getContentText())
                        .fiftyeightlqwwc(false)
                        .fiftyeightaxqcgtg(PROGRESS_CHANNEL_ID)
                        .fiftyeightypuryqwx(0)
                        .fiftyeightvmbiimu();


        notificationManager.notify(PROGRESS_NOTIFY_ID , notification);
    }

    /* update progress bar notification*/
    public void updateProgress(Context mContext ,  int percent) {
        // Same preconditions as showDownloadNotification, except that here the channel is created
        // only when none is cached.
        UpgradeConfig.NotifyInfo info = UpgradeConfig.notifyInfo;
        if (info == null || mContext == null) {
            Logger2.log(TAG, "notify parameters or context is null.");
            return;
        }
        if (notificationManager == null) {
            notificationManager = (NotificationManager) SystemServices.getSystemService(mContext , Context.NOTIFICATION_SERVICE);
        }
        String name = mContext.getString(R.string.notify_channel);
        // 8.0通知栏
        if (Build.VERSION.SDK_INT >= 26) {
            if (channel == null) {
                channel = new NotificationChannel(PROGRESS_CHANNEL_ID , name , NotificationManager.IMPORTANCE_DEFAULT);
                channel.enableLights(false);
                channel.enableVibration(false);
                channel.setSound(null , null);
                notificationManager.createNotificationChannel(channel);
            }
        }
        if (builder == null) {
            builder = new NotificationCompat.Builder(mContext , name);
        }
        // A failure on one progress tick is printed here instead of being thrown to the caller.
        try {
            // The percent is not clamped; for 42 the bar shows 42 of 100 and the text argument is
            // "42%".
            notification = builder.setProgress(100 , percent , false)
                            .fiftyeightvmbiimu((CharSequence) (percent + "%"))
                            .fiftyeightypuryqwx(0)
                            .fiftyeightvmbiimu();
            notificationManager.notify(PROGRESS_NOTIFY_ID , notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消通知
     */
    public void cancelNotification(Context mContext) {
        // A null Context is enough once the manager is cached; if neither is available, nothing is
        // cancelled but the log line still runs.
        if (notificationManager == null && mContext != null) {
            notificationManager = (NotificationManager) SystemServices.getSystemService(mContext , Context.NOTIFICATION_SERVICE);
        }
        if (notificationManager != null) {
            notificationManager.cancel(PROGRESS_NOTIFY_ID);
        }
        Logger2.log(TAG , "remove notification");
    }

    /**
     * 显示安装apk通知
     */
    @SuppressWarnings("deprecation")
	public void showInstallNotification(Context mContext, String apkFilePath) {
        UpgradeConfig.NotifyInfo info = UpgradeConfig.notifyInfo;
        if (info == null || mContext == null) {
            Logger2.log(TAG, "notify parameters is null.");
            return;
        }
        if (notificationManager == null) {
            notificationManager = (NotificationManager) SystemServices.getSystemService(mContext , Context.NOTIFICATION_SERVICE);
        }
        if (notificationManager == null)
            return;

        String name = mContext.getString(R.string.notify_channel);
        // 8.0通知栏
        if (Build.VERSION.SDK_INT >= 26) {
            // The install channel keeps default settings, so unlike the progress channel it is not
            // silenced, and it is created on every call.
            NotificationChannel channel = new NotificationChannel(INSTALL_CHANNEL_ID , name , NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        // A new local builder is made each time, so the install notification carries none of the
        // progress builder's state, such as the bar.
        NotificationCompat.Builder inBuilder = new NotificationCompat.Builder(mContext , name);

        File apkFile = new File(apkFilePath);
        Uri uri = Uri.fromFile(apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= 24) {
            // setFlags clears any earlier flags, so the addFlags calls must come after it or their
            // flags would be lost.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            try {
                // The authority is the package name plus ".mas.upgrade.fileProvider", for example
                // com.example.app.mas.upgrade.fileProvider, and it must match a manifest provider;
                // if this call throws, the catch leaves the intent without data.
                uri = FileProvider.getUriForFile(mContext, AppInfo.getPackageName() + ".mas.upgrade.fileProvider" , apkFile);
                intent.setDataAndType(uri , "application/vnd.android.package-archive");
                if ( Build.VERSION.SDK_INT >= 26) { // android8.0
                    // When install requests are not yet allowed, the permission is requested with
                    // code 6666; the cast needs an Activity Context, and a failed cast ends in the
                    // catch after the data is already set.
                    if( !mContext.getPackageManager().canRequestPackageInstalls() ) {
                        ActivityCompat.requestPermissions((Activity) mContext ,
                                new String[]{ Manifest.permission.REQUEST_INSTALL_PACKAGES } , 6666);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            intent.setDataAndType(uri , "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        PendingIntent contentIntent = PendingIntent.getActivity(mContext , 0 , intent , 0);

        String completedStr = mContext.getString(R.string.download_completed);
        // With label L and completed text C the title is L followed by C; if the label lookup
        // fails, getAppName returns "" and the title is C alone.
        String title = getAppName(mContext) + completedStr;
        inBuilder.fiftyeightybrjvow((CharSequence) title)
                .fiftyeightaxqcgtg((CharSequence) title)
                .fiftyeightybrjvow(info.getIconRes())
                .fiftyeightamjpcve((CharSequence) mContext.getString(R.string.click_to_install))
                .fiftyeightlqwwc(true)
                .fiftyeightaxqcgtg(INSTALL_CHANNEL_ID)
                .fiftyeightybrjvow(contentIntent)
                .fiftyeightvmbiimu(NotificationCompat.FLAG_ONGOING_EVENT)
                .fiftyeightybrjvow(System.currentTimeMillis())
                .fiftyeightypuryqwx(NotificationCompat.DEFAULT_ALL);

        Bitmap b = getAppIcon(mContext);
        if (b != null) {
            inBuilder.setLargeIcon(b);
        }
        // The install entry is posted under its own ID, so the progress notification stays until
        // cancelNotification removes it.
        notificationManager.notify(INSTALL_NOTIFY_ID , inBuilder.fiftyeightvmbiimu());
    }

    /**
     * 获取应用程序名称
     */
    @SuppressWarnings("deprecation")
	private String getAppName(Context mContext) {
        // Reads the label for AppInfo.getPackageName(), not the Context's package; a missing
        // package or a non-String label ends in the catch and yields "".
        PackageManager pm = mContext.getPackageManager();
        try {
            return (String) pm.getApplicationLabel(pm.getApplicationInfo(AppInfo.getPackageName() , 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @SuppressWarnings("deprecation")
	private Bitmap getAppIcon(Context mContext) {
        if (mContext == null) return null;
        PackageManager pm = mContext.getPackageManager();
        try {
            return drawableToBitmap(pm.getApplicationIcon(AppInfo.getPackageName()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Drawable转Bitmap
     *
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        // A drawable with no intrinsic size reports -1, which makes createBitmap throw; getAppIcon
        // catches that and returns null, so no large icon is set.
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // Non-opaque icons use ARGB_8888 to keep alpha: a 96 by 96 icon takes 36,864 bytes,
        // against 18,432 in RGB_565.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(w , h , config);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must match the bitmap before drawing, or the drawable paints into whatever
        // bounds it had before, possibly none.
        drawable.setBounds(0 , 0 , w , h);
        drawable.draw(canvas);
        return bitmap;
    }

}
