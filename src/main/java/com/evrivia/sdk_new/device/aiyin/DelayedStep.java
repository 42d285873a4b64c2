/*
 * Runnable that is posted after a delay and calls onSuccess(1) on its callback, skipping the call
 * when the callback is null.
 */
package com.evrivia.sdk_new.device.aiyin;

import com.evrivia.sdk_new.callback.ResultCallback;

	// Reports a finished print job to the callback once the delay has passed.
	public final class DelayedStep implements Runnable {
		/**
		 * Tag set by the caller. Every case, including default, makes the same onSuccess(1) call,
		 * so any value gives the same outcome.
		 */
		public final int step;
		public final ResultCallback callback;

		public DelayedStep(int step, ResultCallback callback) {
			this.step = step;
			this.callback = callback;
		}

		@Override
		public final void run() {
			// Fichero6181 passes steps 0 to 7, and 7 falls to default.
			switch (this.step) {
			case 0:
				if (this.callback != null) {
					this.callback.onSuccess(1);
				}
				break;
			case 1:
				if (this.callback != null) {
					this.callback.onSuccess(1);
				}
				break;
			case 2:
				if (this.callback != null) {
					this.callback.onSuccess(1);
				}
				break;
			case 3:
				if (this.callback != null) {
					this.callback.onSuccess(1);
				}
				break;
			case 4:
				if (this.callback != null) {
					this.callback.onSuccess(1);
				}
				break;
			case 5:
				if (this.callback != null) {
					this.callback.onSuccess(1);
				}
				break;
			case 6:
				if (this.callback != null) {
					this.callback.onSuccess(1);
				}
				break;
			default:
				if (this.callback != null) {
					this.callback.onSuccess(1);
				}
				break;
			}

		}
	}
