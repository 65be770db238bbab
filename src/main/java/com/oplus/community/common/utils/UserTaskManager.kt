/*
 * Looks up a user task by id in the global presenter's task list and parses its parameter into a
 * typed task object.
 */
package com.oplus.community.common.utils

import com.oplus.community.common.BaseApp
import com.oplus.community.common.entity.UserTaskDto
import com.oplus.community.common.entity.task.ReadPosts
import com.oplus.community.common.entity.task.UserTask

object UserTaskManager {
    private fun findUserTaskById(taskId: Long): UserTaskDto? {
        val userTaskList = BaseApp.getGlobalPresenter().getUserTaskList()
        return userTaskList?.find { it.id == taskId }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : UserTask> getUserTaskById(taskId: Long): T? {
        val task = findUserTaskById(taskId)
        // A task that is not found maps to id 0, which goes to the null branch.
        val id = task?.id ?: 0L
        // Task 2000 carries its settings as a ReadPosts parameter
        return if (id == 2000L) {
            // A null parameter also gives null.
            return task?.parameter?.let { ReadPosts.parseParameter(it) as T }
        } else {
            null
        }
    }
}
