/*
 * Declares the pre-run step store: suspend writes return the new row id or the count of affected
 * rows, and observeAll streams every step.
 */
package steps

import app.checklist.CheckItem
import kotlinx.coroutines.flow.Flow

interface StepDao {
    suspend fun insert(step: CheckItem): Long

    suspend fun update(step: CheckItem): Int

    suspend fun updateAll(steps: List<CheckItem>): Int

    suspend fun delete(step: CheckItem): Int

    fun observeAll(): Flow<List<CheckItem>>
}
