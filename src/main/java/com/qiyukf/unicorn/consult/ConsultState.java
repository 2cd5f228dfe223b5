/*
 * Queue state: how many are waiting before the user, and the idle notify task, created once and
 * reused.
 */
package com.qiyukf.unicorn.consult;

final class ConsultState {

    int waitingCount;
    Runnable idleTask;

}
