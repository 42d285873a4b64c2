/*
 * Empty common base that adds nothing to the androidx ViewModel.
 */
package com.dorvivia.common.base;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {

}
