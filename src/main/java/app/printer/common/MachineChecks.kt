package app.printer.common

import com.dorvivia.api.bean.DeviceMachine

/** A machine the model list can show and select: one that exists and has a name. */
fun isValidMachine(machine: DeviceMachine?): Boolean = machine != null && !machine.name.isNullOrEmpty()
