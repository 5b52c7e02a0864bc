package com.dorvira.alyac.oauth.ui.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvira.alyac.fcm.FcmPushManager
import com.dorvira.alyac.oauth.data.Result
import com.dorvira.alyac.oauth.data.SignRepository
import com.dorvira.alyac.oauth.data.model.request.LoginReq
import com.dorvira.alyac.oauth.util.Event
import kotlinx.coroutines.launch
import login.LoginType

/**
 * State of the account screen: which page to show ([startEvent]) and which message to show
 * ([dialogEvent]). A login sends the SNS access token to the account API.
 */
internal class OAuthViewModel(private val repository: SignRepository) : ViewModel() {
    private val _startEvent = MutableLiveData<Event<OAuthActivity.StartEvent>>()
    val startEvent: LiveData<Event<OAuthActivity.StartEvent>> = _startEvent

    private val _dialogEvent = MutableLiveData<Event<OAuthActivity.DialogEvent>>()
    val dialogEvent: LiveData<Event<OAuthActivity.DialogEvent>> = _dialogEvent

    fun setStartEvent(event: OAuthActivity.StartEvent) {
        _startEvent.value = Event(event)
    }

    fun setDialogEvent(event: OAuthActivity.DialogEvent) {
        _dialogEvent.value = Event(event)
    }

    /** Signs in with the account of [loginType]; the screen closes on success. */
    fun login(loginType: LoginType, accessToken: String) {
        viewModelScope.launch {
            val result = repository.requestLogin(loginType.name.lowercase(), LoginReq(accessToken, FcmPushManager.token))
            if (result is Result.Success<*>) {
                setStartEvent(OAuthActivity.StartEvent.FINISH)
            } else {
                setDialogEvent(OAuthActivity.DialogEvent.ERROR)
            }
        }
    }
}
