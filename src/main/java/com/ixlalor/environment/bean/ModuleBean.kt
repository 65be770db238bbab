/*
 * Groups a module's alias and name with its candidate environment list.
 */
package com.ixlalor.environment.bean

data class ModuleBean(
    val alias: String,
    val environments: List<EnvironmentBean>,
    val name: String
)
