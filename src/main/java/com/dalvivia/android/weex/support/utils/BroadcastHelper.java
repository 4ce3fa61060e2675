/*
 * Relays named events from native code to Weex JavaScript callbacks through the in-process
 * LocalBroadcastManager, and also keeps an in-memory message store. newBroadcastReceiver registers
 * a receiver for an action and category built from the package name, and register attaches JS
 * callbacks to it by category and event name. sendEvent puts category, name, data and error into
 * an intent with that same action and category. onReceive then calls each matching callback's
 * success or failure function. saveMsg, getMsgList and readMsg share one insertion-ordered map
 * guarded by the class lock.
 */
package com.dalvivia.android.weex.support.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.dalvivia.android.weex.support.bean.MsgInfo;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.bridge.JSCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public abstract class BroadcastHelper
{
	/**
	 * Extra keys carry the class's simple name as a prefix, so sender and receiver agree on them
	 * through these constants alone.
	 */
	private static final String DATA_KEY = BroadcastHelper.class.getSimpleName() + ".DATA";
	private static final String ERROR_KEY = BroadcastHelper.class.getSimpleName() + ".ERROR";
	private static final String CATEGORY_KEY = BroadcastHelper.class.getSimpleName() + ".CATEGORY";
	private static final String EVENT_NAME_KEY = BroadcastHelper.class.getSimpleName() + ".EVENT_NAME";

	/**
	 * Created lazily by getMemMsgs and touched only inside synchronized static methods; insertion
	 * order decides the order getMsgList returns.
	 */
	private static Map<Serializable, MsgInfo> memMsgs;

	private static synchronized Map<Serializable, MsgInfo> getMemMsgs()
	{
		if (memMsgs == null)
		{
			memMsgs = new LinkedHashMap<Serializable, MsgInfo>();
		}
		return memMsgs;
	}

	public static synchronized ArrayList<MsgInfo> getMsgList()
	{
		return new ArrayList<>(getMemMsgs().values());
	}

	/**
	 * Reading consumes the message: it is removed and returned, or null comes back when no entry
	 * has that id.
	 */
	public static synchronized MsgInfo readMsg(String msgId)
	{
		return getMemMsgs().remove(msgId);
	}

	/**
	 * A missing id becomes the current millisecond time, an underscore and the hash code, e.g.
	 * 1000 and 42 give "1000_42". Saving under an existing id replaces the entry but keeps its
	 * original position.
	 */
	public static synchronized void saveMsg(MsgInfo msgInfo)
	{
		if (msgInfo.getId() == null)
		{
			msgInfo.setId(System.currentTimeMillis() + "_" + msgInfo.hashCode());
		}
		getMemMsgs().put(msgInfo.getId(), msgInfo);
	}

	static boolean isEmpty(String txt)
	{
		return txt == null || txt.length() == 0;
	}

	/**
	 * Action and category both come from the application's package name, and sendEvent uses the
	 * same two values, so its intents match the filter of every receiver made by
	 * newBroadcastReceiver.
	 */
	static String getAction()
	{
		return WXEnvironment.getApplication().getPackageName() + ".intent.action." + BroadcastHelper.class.getSimpleName();
	}

	static String getIntentFilterCategory()
	{
		return WXEnvironment.getApplication().getPackageName() + ".intent.category." + BroadcastHelper.class.getSimpleName();
	}

	/**
	 * The receiver stays registered with the local manager until it is passed to
	 * getBroadcastManager().unregisterReceiver; it does nothing with events until callbacks are
	 * added through register.
	 */
	public static BroadcastEventReceiver newBroadcastReceiver()
	{
		BroadcastEventReceiver eventReceiver = new BroadcastEventReceiver();
		IntentFilter filter = new IntentFilter(getAction());
		filter.addCategory(getIntentFilterCategory());
		getBroadcastManager().registerReceiver(eventReceiver, filter);
		return eventReceiver;
	}

	public static void register(BroadcastEventReceiver eventReceiver, String eventCategory, String eventName, JSCallback success, JSCallback failure)
	{
		eventReceiver.addCallback(eventCategory, eventName, success, failure);
	}

	/**
	 * A null eventName drops every callback of the category; otherwise only callbacks whose
	 * registered name equals it exactly are dropped, so a pattern must be removed by its own text.
	 */
	public static void unregister(BroadcastEventReceiver eventReceiver, String eventCategory, String eventName)
	{
		eventReceiver.removeCallback(eventCategory, eventName);
	}

	public static LocalBroadcastManager getBroadcastManager()
	{
		return LocalBroadcastManager.getInstance(WXEnvironment.getApplication());
	}

	public static void sendErrorEvent(String eventCategory, String eventName, Serializable error)
	{
		sendEvent(eventCategory, eventName, null, error);
	}

	public static void sendDataEvent(String eventCategory, String eventName, Serializable data)
	{
		sendEvent(eventCategory, eventName, data, null);
	}

	/**
	 * Both extras are always put, even when null; onReceive chooses between error and data from
	 * the error extra alone.
	 */
	public static void sendEvent(String eventCategory, String eventName, Serializable data, Serializable error)
	{
		if (isEmpty(eventCategory))
		{
			throw new IllegalArgumentException("eventCategory must be set");
		}

		if (isEmpty(eventName))
		{
			throw new IllegalArgumentException("eventName must be set");
		}

		Intent intent = new Intent(getAction());
		intent.addCategory(getIntentFilterCategory());
		intent.putExtra(CATEGORY_KEY, eventCategory);
		intent.putExtra(EVENT_NAME_KEY, eventName);
		intent.putExtra(DATA_KEY, data);
		intent.putExtra(ERROR_KEY, error);
		getBroadcastManager().sendBroadcast(intent);
	}

	public static class BroadcastEventReceiver extends BroadcastReceiver
	{
		/**
		 * Keyed by category; each list is a plain ArrayList, so it is changed and iterated only
		 * inside this receiver's synchronized methods.
		 */
		private Map<String, List<SimpleCallback>> callbackMap = new ConcurrentHashMap<String, List<SimpleCallback>>();

		public SimpleCallback addCallback(String eventCategory, String eventName, JSCallback success, JSCallback failure)
		{
			if (eventCategory == null || eventCategory.length() == 0)
			{
				throw new IllegalArgumentException("eventCategory must be set");
			}

			if (eventName == null || eventName.length() == 0)
			{
				throw new IllegalArgumentException("eventName must be set");
			}

			// Only success is required; with a null failure, error events for this callback are
			// dropped without notice.
			if (success == null)
			{
				throw new IllegalArgumentException("success callback must be set");
			}
			SimpleCallback callback = new SimpleCallback(eventCategory, eventName, success, failure);
			addCallback(callback);
			return callback;

		}

		synchronized void addCallback(SimpleCallback callback)
		{
			List<SimpleCallback> callbackList = callbackMap.get(callback.category);
			if (callbackList == null)
			{
				callbackList = new ArrayList<SimpleCallback>(5);
				callbackMap.put(callback.category, callbackList);
			}
			callbackList.add(callback);

		}

		/**
		 * Returns the removed list only when a whole category is dropped; removing by name, or
		 * passing a null category, returns null.
		 */
		public synchronized Object removeCallback(String category, String eventName)
		{
			Object o = null;
			if (category != null)
			{
				if (eventName == null)
				{
					o = callbackMap.remove(category);
				}
				else
				{
					List<SimpleCallback> callbackList = callbackMap.get(category);
					if (callbackList != null)
					{
						// Iterates over a copy so removing from the live list does not break the
						// loop.
						for (SimpleCallback callback : new ArrayList<>(callbackList))
						{
							if (callback.eventName.equals(eventName))
							{
								callbackList.remove(callback);
							}
						}
					}

				}
			}
			return o;
		}


		@Override
		public synchronized void onReceive(Context context, Intent intent)
		{
			String category = intent.getStringExtra(CATEGORY_KEY);
			String eventName = intent.getStringExtra(EVENT_NAME_KEY);
			if (isEmpty(category) || isEmpty(eventName))
			{
				return;
			}
			List<SimpleCallback> callbackList = callbackMap.get(category);
			if (callbackList != null)
			{
				// Every matching callback in the category fires, so a literal name and a pattern
				// such as "order.*" can both receive one event.
				for (SimpleCallback callback : callbackList)
				{
					if (callback.isMatch(eventName))
					{
						Serializable error = intent.getSerializableExtra(ERROR_KEY);
						// A non-null error counts unless it is an empty string; e.g.
						// sendErrorEvent(c, n, "") reaches the success callback with null data.
						if ((error != null && (!(error instanceof String) || !isEmpty((String) error))))
						{
							callback.onError(category, eventName, error);
						}
						else
						{
							callback.onData(category, eventName, intent.getSerializableExtra(DATA_KEY));
						}
					}
				}
			}
		}

	}

	static class SimpleCallback
	{
		String category;
		String eventName;

		JSCallback success;
		JSCallback failure;

		SimpleCallback(String category, String eventName, JSCallback success, JSCallback failure)
		{
			this.category = category;
			this.eventName = eventName;
			this.success = success;
			this.failure = failure;
		}

		void onData(String category, String eventName, Object data)
		{
			if (success != null)
			{
				// invokeAndKeepAlive keeps the JS function usable, so one registration handles
				// repeated events.
				success.invokeAndKeepAlive(genResult(category, eventName, data));
			}
		}

		void onError(String category, String eventName, Object error)
		{
			if (failure != null)
			{
				failure.invokeAndKeepAlive(genResult(category, eventName, error));
			}
		}

		Map<String, Object> genResult(String category, String eventName, Object data)
		{
			Map<String, Object> result = new HashMap<String, Object>();
			result.put("category", category);
			result.put("eventName", eventName);
			result.put("data", data);
			return result;
		}

		boolean isMatch(String eventName)
		{
			// The registered name is compared literally first, then used as a regex over the whole
			// name. For example, "order.*" matches "order.paid". An invalid pattern matches only
			// literally.
			if (eventName == null)
			{
				return false;
			}
			if (this.eventName.equals(eventName))
			{
				return true;
			}
			try
			{
				return Pattern.matches(this.eventName, eventName);
			}
			catch (PatternSyntaxException e)
			{
				return false;
			}
		}
	}
}
