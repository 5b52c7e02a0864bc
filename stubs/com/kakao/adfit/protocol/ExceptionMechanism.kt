// Stand-in for the Kakao AdFit SDK, which Maven Central doesn't serve: part of its crash-report model (how an exception was caught).
package com.kakao.adfit.protocol

class ExceptionMechanism
