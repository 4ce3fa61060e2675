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
				case 0:
				case 1:
					mObserver.onResult(mContext, ret);
					break;
				case 3:
					mObserver.onCancel(mContext);
					break;
				default:
					mObserver.onError(mContext, ret.getCheckResult());
					break;
			}
		}
		catch(Exception e)
		{
			mObserver.onError(mContext, -1);
			e.printStackTrace();
		}
	}
}
