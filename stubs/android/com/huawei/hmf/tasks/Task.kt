// Stand-in for Huawei's task type (com.huawei.hmf.tasks, not served): an already finished task.
package com.huawei.hmf.tasks

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

class Task<T>(val isSuccessful: Boolean, val result: T?) {
    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> = apply { listener.onComplete(this) }
}
