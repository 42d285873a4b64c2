/*
 * Adapts a read-data callback so that raw bytes from the device are handed, together with a stored
 * result callback and receiver, to one of four static handlers chosen by an integer fixed at
 * construction.
 */
package com.evrivia.sdk_new.device.aiyin;

import com.evrivia.sdk_new.callback.IReceiveDataClaud;
import com.evrivia.sdk_new.callback.ReadDataCallback;
import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.device.normal.base.BaseLujiangA4Device;
import com.evrivia.sdk_new.device.normal.base.BaseNormalDevice;

	// Routes received data to the device-specific handler selected by variant.
	public final class ReceiveDataDispatcher implements ReadDataCallback {
		/**
		 * 0 selects AiYinA4Device's handler, 1 AiYinNormalDevice's, 2 BaseLujiangA4Device's, and
		 * any other value BaseNormalDevice.invokeStopPrintJob.
		 */
		public final int variant;
		public final ResultCallback callback;
		public final IReceiveDataClaud receiver;

		public ReceiveDataDispatcher(ResultCallback resultCallback, IReceiveDataClaud iReceiveDataClaud,
				int variant) {
			this.variant = variant;
			this.callback = resultCallback;
			this.receiver = iReceiveDataClaud;
		}

		@Override
		public final void onReadData(byte[] data) {
			// Each branch copies the fields into locals and passes them unchanged along with the
			// bytes. The variant is final, so one instance always routes to the same handler.
			switch (this.variant) {
			case 0:
				IReceiveDataClaud receiver = this.receiver;
				ResultCallback resultCallback = this.callback;
				AiYinA4Device.dispatchA4ReadData(resultCallback, receiver, data);
				break;
			case 1:
				IReceiveDataClaud receiver2 = this.receiver;
				ResultCallback resultCallback2 = this.callback;
				AiYinNormalDevice.dispatchNormalReadData(resultCallback2, receiver2, data);
				break;
			case 2:
				IReceiveDataClaud receiver3 = this.receiver;
				ResultCallback resultCallback3 = this.callback;
				BaseLujiangA4Device.dispatchFilteredResult(resultCallback3, receiver3, data);
				break;
			default:
				IReceiveDataClaud receiver4 = this.receiver;
				ResultCallback resultCallback4 = this.callback;
				BaseNormalDevice.invokeStopPrintJob(resultCallback4, receiver4, data);
				break;
			}

		}
	}
