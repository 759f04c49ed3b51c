/*
 * Passes one lite open session to the controller's processLiteOpenSession each time run is
 * awaited; it keeps no other state.
 */
package app.scalping.db

import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteOpenSessionItem

class OpenSessionCoroutine(private val controller: PeriodicSyncController, private val liteOpenSession: SCLiteOpenSessionItem){

    suspend fun run(){
        controller.processLiteOpenSession(liteOpenSession)
    }
}
