/*
 * Runs a version check off the calling thread through a CheckUpdateObserver. run() passes the
 * observer's version info to doCheck and sends the result code to onResult, onCancel or onError.
 * Any exception in that path becomes RESULT_ERROR_UNKNOW. cancel() forwards to the observer and
 * drops any exception it throws.
 */
package com.mivevan.app.upgrade;

import android.content.Context;

/**
 * 版本升级线程
 */
public class AppUpdateThread extends Thread
{
	private Context mContext = null;
	private CheckUpdateObserver mObserver = null;
	
	public AppUpdateThread(Context context,CheckUpdateObserver observer)
	{
		mContext = context;
		mObserver = observer;
	}
	
	public void cancel()
	{
		try
		{
			if(mObserver!=null)
			{
				mObserver.cancel();
			}
		}
		catch(Exception e)
		{
		}
	}
	
	@Override
	public void run()
	{
		super.run();
		try
		{
			CheckVersionResult ret = mObserver.doCheck(mObserver.getVersionInfo());
			switch(ret.getCheckResult())
			{
				// Both outcomes go to onResult; the observer tells them apart from ret.
				case CheckUpdateObserver.RESULT_NO:
				case CheckUpdateObserver.RESULT_YES:
					mObserver.onResult(mContext, ret);
					break;
				case CheckUpdateObserver.RESULT_CANCEL:
					mObserver.onCancel(mContext);
					break;
				// Any other code is passed to onError as the error value.
				default:
					mObserver.onError(mContext, ret.getCheckResult());
					break;
			}
		}
		catch(Exception e)
		{
			mObserver.onError(mContext, CheckUpdateObserver.RESULT_ERROR_UNKNOW);
			e.printStackTrace();
		}
	}
}
