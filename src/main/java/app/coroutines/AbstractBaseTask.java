/*
 * Abstract type joining M0_2 and S_2; it adds no members.
 */
package app.coroutines;

import D5.M0_2;
import D5.S_2;

public abstract class AbstractBaseTask extends M0_2 implements S_2 {
}
