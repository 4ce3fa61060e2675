/*
 * Downloads a forced-update APK with OkHttp from the first URL into the save path, showing a
 * horizontal progress dialog that a UI-thread progress listener drives. The constructor deletes
 * any old file at the save path, and execute() enqueues the request; the response callback writes
 * the body to disk. When the listener reports finish, the saved file is checked: a valid file goes
 * to the installer, an invalid one brings up an error dialog that exits the app, and a set cancel
 * flag exits at once. Failure paths report a finished progress with no data so they end in that
 * same check.
 */
package com.mivevan.app.upgrade;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;

import com.mivevan.caiduoduo.http.updownfile.helper.ProgressHelper;
import com.mivevan.caiduoduo.http.updownfile.listener.impl.UIProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 强制升级版本任务
 */
public class AppForceUpdateTask
{
	/**
	 * Read in the UI-thread callbacks; volatile so a write from onCancelled on another thread is
	 * seen there.
	 */
	private volatile boolean isCanceled = false;
	
	private Context mContext = null;
	private ProgressDialog mProgressDialog = null;
	private String[] apkUrl = null;
	private String apkSavePath = null;
	
	/**
	 * Read timeout limits the gap between reads, not the whole download, so a large APK can take
	 * longer than 30 s while data keeps arriving.
	 */
	private final OkHttpClient client = new OkHttpClient.Builder()
							    		.connectTimeout(10, TimeUnit.SECONDS)
							    		.readTimeout(30, TimeUnit.SECONDS)
							    		.writeTimeout(30, TimeUnit.SECONDS)
							    		.build();
	
	//这个是ui线程回调，可直接操作UI
	final UIProgressListener uiProgressResponseListener = new UIProgressListener()
	{

		@Override
		public void onUIProgress(long bytesRead, long contentLength, boolean done)
		{
			onProgressUpdate(bytesRead, contentLength);
		}
		@Override
		public void onUIStart(long bytesRead, long contentLength, boolean done)
		{
			super.onUIStart(bytesRead, contentLength, done);
			// The dialog exists only after this start callback, so onProgressUpdate and onUIFinish
			// depend on it having run first.
			mProgressDialog = new ProgressDialog(mContext);
		    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		    // Max of 100 matches the percentage computed in onProgressUpdate.
		    mProgressDialog.setMax(100);
		    mProgressDialog.setCancelable(false);
					mProgressDialog.setTitle(R.string.update_download_new_app);
			mProgressDialog.show();
		}
		@Override
		public void onUIFinish(long bytesRead, long contentLength, boolean done)
		{
			super.onUIFinish(bytesRead, contentLength, done);
			File apkFile = new File(apkSavePath);
			
			// Cancellation is checked before the file, so a canceled task exits even if a good APK
			// was saved.
			if(isCanceled)
			{
				AppUpdateChecker.exitApp(mContext);
			}
			else if(TextUtils.isEmpty(apkSavePath)
					|| !apkFile.exists()
					|| !apkFile.isFile()
					|| apkFile.length()<=1024*100
					|| (apkFile.lastModified() <= (System.currentTimeMillis()-1000*60*10)))
			{
				//创建对话框
				CheckedDialogFragment mUpDialogFragment = new CheckedDialogFragment();
				// Reached when the path is empty, the file is missing or not a regular file, is
				// 102400 bytes or less, or was last modified more than 600000 ms (ten minutes)
				// ago; for example a 90 KB error page saved from a successful response fails the
				// size test.
				mUpDialogFragment.setTitle("升级提示");
				mUpDialogFragment.setMessage(mContext.getString(R.string.update_alert_error));
				mUpDialogFragment.setMessageGravity(Gravity.LEFT);
				mUpDialogFragment.setNegativeButton("确定");
				mUpDialogFragment.setOnButtonClickListener(new CheckedDialogFragment.OnClickBtnListener()
				{
					@Override
					public void clicked(CheckedDialogFragment nDialog, int itemIndex)
					{
						AppUpdateChecker.exitApp(mContext);
					}
				});
				mUpDialogFragment.setCanceledOnTouchOutside(false);
				// Requires mContext to be an Activity; another Context type fails this cast.
				mUpDialogFragment.show(((Activity)mContext).getFragmentManager(), "CheckedDialogFragment");
			}
			else
			{
				AppUpdateChecker.sendInstallIntent(mContext, apkFile);
			}

			// Runs after every branch, including the exit and install paths.
			mProgressDialog.dismiss();
		}
	};
	
	/**
	 * Deleting first, together with the ten-minute modification check, keeps an APK left from an
	 * earlier run from passing the finish checks.
	 */
	public AppForceUpdateTask(Context context,String[] apkUrls, String apkSavePaths)
	{
		mContext = context;
		apkUrl = apkUrls;
		apkSavePath = apkSavePaths;
		
		File apkFile = new File(apkSavePath);
		apkFile.delete();
	}

	public void execute()
	{
		// Only the first URL in the array is requested.
		Request request = new Request.Builder().url(apkUrl[0]).build();
		
		ProgressHelper.addProgressResponseListener(client, uiProgressResponseListener).newCall(request).enqueue(new Callback(){
			
			@Override
			public void onFailure(Call call, IOException e){
				Log.e("TAG", "error ", e);
				// A failure can happen before onUIStart, when no dialog exists yet.
				if(mProgressDialog!=null)
				{
					mProgressDialog.dismiss();
				}
				// Finishing with no file shows the download error, which exits the app.
				uiProgressResponseListener.onProgress(0, 0, true);
			}
			@Override
			public void onResponse(Call call, Response response) throws IOException{
				if(response.isSuccessful())
				{
					InputStream inputStream = null;
					OutputStream outputStream = null;
					try{
						byte[] buf = new byte[4 * 1024];
						File apkFile = new File(apkSavePath);
						inputStream = response.body().byteStream();
						outputStream = new FileOutputStream(apkFile);
						while (true)
						{
							int length = inputStream.read(buf);
							if(length == -1) break;
							outputStream.write(buf,0,length);
						}
						outputStream.flush();
					}
					catch(IOException e){
						Log.e("TAG", "" + e);
						// Removing the partial file makes the finish checks fail, so the error
						// dialog appears.
						new File(apkSavePath).delete();
						uiProgressResponseListener.onProgress(0, 0, true);
					}finally{
						try{
							if(inputStream != null){
								inputStream.close();
							}
							if(outputStream != null){
								outputStream.close();
							}
						}catch(IOException e){
							Log.e("TAG", "" + e);
						}
					}
				}
				else
				{
					// A non-2xx response writes nothing and goes straight to the finish checks.
					uiProgressResponseListener.onProgress(0, 0, true);
				}
			}
		});
	}
	
	/**
	 * 判断路径是否位于应用的 files 目录下
	 * @param file
	 * @return boolean
	 */
	private boolean isFilesDir(String file){
		if(TextUtils.isEmpty(file)) return false;
		// Substring match against the absolute files directory path, so "/data/.../files/a.apk"
		// matches and an empty path is rejected first.
		return file.contains(mContext.getFilesDir().getAbsolutePath());
	}
	
	protected void onProgressUpdate(long downloadByes, long totalBytes){
		if (!this.isCanceled){
			if (totalBytes > 0){
				// Multiplies in long before dividing to keep precision, e.g. 512000 of 2048000
				// bytes gives 25.
				int position = (int)((100 * downloadByes) / totalBytes);
				mProgressDialog.setProgress(position);
			}else{
				// A total of zero or less (length unknown) shows 0.
				mProgressDialog.setProgress(0);
			}
		}
	}
	
	protected void onCancelled()
	{
		// Only sets the flag; the download keeps running, progress updates stop, and finish exits
		// the app.
		isCanceled = true;
	}
}
