/*
 * Either a Success carrying a value or a Failure carrying a GenericError; because Failure is a
 * Resource<Nothing>, covariance lets it stand for any Resource<T>.
 */
package com.zalvelio.forbittrex.modules.common.domain.model

sealed class Resource<out T> {
    class Success<out T>(val value: T) : Resource<T>()
    class Failure(val genericError: GenericError) : Resource<Nothing>()
}
