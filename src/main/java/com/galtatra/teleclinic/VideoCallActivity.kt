/*
 * Runs the calling side of a WebRTC video consultation. Once camera and microphone permissions are
 * held, it builds an EGL context, a peer connection factory, local camera and audio tracks, and a
 * peer connection with a data channel, then creates an offer and sends it through
 * SignalServerClient. Answers and remote ICE candidates come back as Rx streams from that client
 * and are applied on the main thread. ICE state changes go through VideoCallViewModel into
 * LiveData, which drives the switch between the dialing and on-call layouts. Chat text travels
 * over the data channel, and CallStateHolder's state decides how back, hangup and the offer
 * behave.
 */
package com.galtatra.teleclinic

import android.Manifest
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Rational
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.galtatra.teleclinic.chat.ChatFragment
import com.galtatra.teleclinic.databinding.ActivityVideoCallBinding
import com.galtatra.teleclinic.models.Answer
import com.galtatra.teleclinic.models.Candidate
import com.galtatra.teleclinic.models.CandidateRequest
import com.galtatra.teleclinic.models.Description
import com.galtatra.teleclinic.models.OfferRequest
import com.galtatra.teleclinic.models.TurnCredentials
import com.galtatra.teleclinic.signal.ConnectionState
import com.galtatra.teleclinic.signal.SignalServerClient
import com.galtatra.teleclinic.utils.CallState
import com.galtatra.teleclinic.utils.CallStateHolder
import com.galtatra.teleclinic.utils.ConnectionMode
import com.galtatra.teleclinic.utils.PeerConnectionAdapter
import com.galtatra.teleclinic.utils.SimpleSdpObserver
import com.galtatra.teleclinic.utils.SubmittedPresSH
import com.galtatra.teleclinic.utils.createCameraCapturer
import com.galtatra.teleclinic.utils.extensions.requestAudioVoiceFocus
import com.galtatra.teleclinic.utils.getGson
import com.galtatra.teleclinic.utils.isCallActive
import com.galtatra.teleclinic.utils.turnScreenOffAndKeyguardOn
import com.galtatra.teleclinic.utils.turnScreenOnAndKeyguardOff
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import java.io.Serializable
import java.nio.charset.StandardCharsets
import org.json.JSONException
import org.webrtc.AudioTrack
import org.webrtc.Camera1Enumerator
import org.webrtc.Camera2Enumerator
import org.webrtc.CameraVideoCapturer
import org.webrtc.DataChannel
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.RendererCommon
import org.webrtc.SessionDescription
import org.webrtc.SurfaceTextureHelper
import org.webrtc.VideoCapturer
import org.webrtc.VideoTrack
import org.webrtc.audio.JavaAudioDeviceModule
import org.webrtc.voiceengine.WebRtcAudioUtils
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * The activity is the click listener for every call button, so onClick tells the buttons apart by
 * comparing the clicked view with the binding's views.
 */
class VideoCallActivity : AppCompatActivity(), View.OnClickListener {

    companion object {
        const val TAG = "VideoCallActivity"
        private const val VIDEO_TRACK_ID = "VIDCB"
        private const val AUD_TRACK_ID = "AUDCB"
        private const val MEDIA_STREAM_LABEL = "MEDIACB101"
        private const val REQUEST_VIDEO_CALL = 161
        /**
         * The requested capture size and frame rate passed to startCapture.
         */
        private const val VIDEO_RESOLUTION_WIDTH = 4096
        private const val VIDEO_RESOLUTION_HEIGHT = 2160
        private const val FPS = 30

        /**
         * Intent extra keys. init reads only KEY_TURN_CRED. KEY_APPOINTMENT_ID is also the extra
         * key on the local broadcasts.
         */
        const val KEY_DID = "key_doctor_id"
        const val KEY_PID = "key_patient_id"
        const val KEY_DOC_NAME = "key_doctor_name"
        const val KEY_PNAME = "key_patient_name"
        const val KEY_APPOINTMENT_ID = "key_appointment_id"
        const val KEY_CONNECTION_MODE = "key_connection_mode"
        const val KEY_TURN_CRED = "key_turn_credentials"

        /**
         * Sent through LocalBroadcastManager by addPrescription when the device has no
         * picture-in-picture feature.
         */
        const val ACTION_START_ADD_PRES_ACTIVITY =
            "com.galtatra.teleclinic.actions.start_add_prescription_activity"

        /**
         * Sent the same way by viewPatientProfile.
         */
        const val ACTION_START_PATIENT_PROFILE_ACTIVITY =
            "com.galtatra.teleclinic.actions.start_patient_profile_activity"

        private const val DATA_CHANNEL_LABEL = "1191"
    }

    private lateinit var binding: ActivityVideoCallBinding
    private val viewModel by viewModels<VideoCallViewModel>()

    /**
     * Created in initSurfaceViews and shared by both renderers, the codec factories and the
     * capture thread. It is released only inside the guarded block of releaseResources.
     */
    private lateinit var egl: EglBase
    /**
     * Stays uninitialized if the activity is destroyed before permissions are granted, which is
     * why releaseResources checks isInitialized.
     */
    private lateinit var factory: PeerConnectionFactory
    private var localVideoTrack: VideoTrack? = null
    private var localAudioTrack: AudioTrack? = null
    private var peerConnection: PeerConnection? = null
    private var mediaPlayer: MediaPlayer? = null
    private var dataChannel: DataChannel? = null
    /**
     * Set only when a camera capturer was created. The switch_camera menu item calls it.
     */
    private var switchCameraListener: View.OnClickListener? = null
    /**
     * Built only when the call is answered, so until then the options button and the menu
     * visibility updates do nothing.
     */
    private var popMenu: PopupMenu? = null
    private var videoCapturer: VideoCapturer? = null
    private var surfaceTextureHelper: SurfaceTextureHelper? = null
    /**
     * releaseResources runs from disconnect and again from onDestroy. This flag makes the dispose
     * and release block run only once.
     */
    private var mediaReleased = false
    /**
     * Holds the answer and candidate subscriptions, which are disposed in onDestroy.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with turnScreenOffAndKeyguardOn in onDestroy.
        turnScreenOnAndKeyguardOff()
        binding = ActivityVideoCallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The answer and candidates are subscribed to before the offer goes out, so a quick answer
        // is not missed.
        observeIceCandidatesFromReceiver()
        attachObservers()
        // May only request permissions and return; the rest of the setup then runs when
        // EasyPermissions calls it again.
        init()
        setupClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseResources()
        disposables.dispose()
        turnScreenOffAndKeyguardOn()

    }

    override fun onBackPressed() {
        // super is never called, so back never finishes the activity. On a call it shrinks into
        // picture-in-picture; while dialing it only shows a toast.
        if (CallStateHolder.inState(CallState.ON_CALL)) {
            enterPipMode()
        } else Toast.makeText(
            this,
            R.string.navigate_back_state_dialing,
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        if (isInPictureInPictureMode) onEnterPipMode()
        else onExitPipMode()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result lets EasyPermissions invoke the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }


    @AfterPermissionGranted(REQUEST_VIDEO_CALL)
    private fun init() {
        val perms = Manifest.permission.CAMERA
        val perms2 = Manifest.permission.RECORD_AUDIO

        if (!EasyPermissions.hasPermissions(this, perms, perms2))
            EasyPermissions.requestPermissions(
                this, "Permission Required",
                REQUEST_VIDEO_CALL, perms, perms2
            )
        else {
            // A missing TURN extra throws here, so setup stops before any WebRTC object exists.
            val turnCredentials = intent.getParcelableExtra<TurnCredentials>(KEY_TURN_CRED)
                ?: throw IllegalArgumentException("Missing field ($KEY_TURN_CRED)")
            val iceServers = createIceServers(turnCredentials)
            // Order matters: the surface views create egl, which the factory needs; the factory
            // creates the tracks; the tracks must be in the stream before the offer.
            initSurfaceViews()
            initPeerConnectionFactory()
            createVideoTrackFromCameraAndShowIt()
            // finish() does not stop this method, so this check keeps a call without a camera from
            // creating audio, a connection or an offer.
            if (isFinishing) return
            createAudioTrack()
            initPeerConnections(iceServers)
            startStreamingVideo()
            createOffer()
        }
    }

    private fun initSurfaceViews() {
        egl = EglBase.create()
        binding.apply {
            localSurfaceView.init(egl.eglBaseContext, null)
            localSurfaceView.setEnableHardwareScaler(true)
            localSurfaceView.setZOrderMediaOverlay(true)

            remoteSurfaceView.init(egl.eglBaseContext, null)
            remoteSurfaceView.setEnableHardwareScaler(true)
            remoteSurfaceView.setZOrderMediaOverlay(true)
        }
    }

    private fun initPeerConnectionFactory() {
        val application = this
        // Hardware echo cancelling and noise suppression are turned off here; createAudioTrack
        // turns on WebRTC's software processing instead.
        val adm = JavaAudioDeviceModule.builder(application)
            .setUseHardwareAcousticEchoCanceler(false)
            .setUseHardwareNoiseSuppressor(false)
            .createAudioDeviceModule()

        // Global initialization must come before the factory builder is used.
        PeerConnectionFactory.initialize(
            PeerConnectionFactory.InitializationOptions.builder(application)
                .createInitializationOptions()
        )

        val options = PeerConnectionFactory.Options()
        // Encoder and decoder share the EGL context so that texture frames can be coded without
        // copying.
        val videoEncoderFactory = DefaultVideoEncoderFactory(
            egl.eglBaseContext, true, true
        )
        val videoDecoderFactory = DefaultVideoDecoderFactory(egl.eglBaseContext)

        factory =
            PeerConnectionFactory.builder().setOptions(options)
                .setVideoEncoderFactory(videoEncoderFactory)
                .setVideoDecoderFactory(videoDecoderFactory)
                .setAudioDeviceModule(adm)
                .createPeerConnectionFactory()
    }

    private fun createVideoTrackFromCameraAndShowIt() {
        // Null means no usable camera, which ends the activity in the else branch.
        val videoCapturer = createVideoCapturer()
        if (videoCapturer != null) {
            val surfaceTextureHelper =
                SurfaceTextureHelper.create(
                    "CaptureThread",
                    egl.eglBaseContext
                )

            this.videoCapturer = videoCapturer
            this.surfaceTextureHelper = surfaceTextureHelper
            val videoSource = factory.createVideoSource(videoCapturer.isScreencast)
            // Must precede startCapture. Frames flow from the capturer on the helper's thread into
            // the video source's observer.
            videoCapturer.initialize(
                surfaceTextureHelper,
                this,
                videoSource.capturerObserver
            )

            localVideoTrack =
                factory.createVideoTrack(VIDEO_TRACK_ID, videoSource)
            localVideoTrack?.setEnabled(true)

            videoCapturer.startCapture(VIDEO_RESOLUTION_WIDTH, VIDEO_RESOLUTION_HEIGHT, FPS)
            // Shows the local camera on the local renderer right away, before any connection
            // exists.
            localVideoTrack?.addSink(binding.localSurfaceView)

            // null means no callback for the switch result.
            switchCameraListener = View.OnClickListener {
                (videoCapturer as CameraVideoCapturer).switchCamera(null)
            }

        } else finish()
    }

    private fun createAudioTrack() {
        // These static flags must be set before the audio source is created to take effect.
        WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(true)
        WebRtcAudioUtils.setWebRtcBasedAutomaticGainControl(true)
        WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(true)

        val audioSource = factory.createAudioSource(MediaConstraints())
        localAudioTrack =
            factory.createAudioTrack(AUD_TRACK_ID, audioSource)
        localAudioTrack?.setEnabled(true)
        setSpeakerphoneOn()
    }

    private fun setSpeakerphoneOn(isOn: Boolean = true) {
        val am = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Returns early when the speaker is already in the wanted state, so in that case neither
        // audio focus nor the communication mode is requested.
        if (am.isSpeakerphoneOn == isOn) return
        am.requestAudioVoiceFocus()
        am.mode = AudioManager.MODE_IN_COMMUNICATION
        am.isSpeakerphoneOn = isOn
    }

    private fun createVideoCapturer(): VideoCapturer? {
        val application = this
        // Uses the Camera2 API where supported, otherwise Camera1 with capture to texture.
        return if (Camera2Enumerator.isSupported(application))
            createCameraCapturer(Camera2Enumerator(application))
        else
            createCameraCapturer(Camera1Enumerator(true))
    }

    /**
     * Returns one STUN server and one TURN server. Only the TURN entry carries the username and
     * password from the intent.
     */
    private fun createIceServers(turnCredentials: TurnCredentials): ArrayList<PeerConnection.IceServer> {

        val iceServers = ArrayList<PeerConnection.IceServer>()
        iceServers.add(
            PeerConnection.IceServer.builder(
                listOf("stun:203.0.113.10:3478")
            ).createIceServer()
        )
        iceServers.add(
            PeerConnection.IceServer
                .builder("turn:203.0.113.10:3478")
                .setUsername(turnCredentials.username)
                .setPassword(turnCredentials.password)
                .createIceServer()
        )

        return iceServers
    }

    private fun initPeerConnections(iceServers: ArrayList<PeerConnection.IceServer>) {
        peerConnection = createPeerConnection(factory, iceServers)
        // The data channel is created before createOffer, so the offer already negotiates it.
        peerConnection?.let { createDataChannel(it) }
    }

    private fun createPeerConnection(
        factory: PeerConnectionFactory,
        iceServers: ArrayList<PeerConnection.IceServer>
    ): PeerConnection? {

        val rtcConfig = PeerConnection.RTCConfiguration(iceServers)

        val pcObserver =
            object : PeerConnectionAdapter() {
                // WebRTC calls the observer on its own signaling thread, so view model and UI work
                // hops to the main thread.
                override fun onIceConnectionChange(state: PeerConnection.IceConnectionState) {
                    Log.d(TAG, "onIceConnectionChange: $state")
                    runOnUiThread {
                        viewModel.onIceConnectionChange(state)
                    }
                }

                override fun onIceCandidate(iceCandidate: IceCandidate) {
                    Log.d(TAG, "onIceCandidate: ")
                    runOnUiThread {
                        // Each local candidate is sent as soon as it is gathered instead of
                        // waiting for gathering to finish.
                        sendIceCandidate(iceCandidate)
                    }
                }

                override fun onAddStream(mediaStream: MediaStream) {
                    Log.d(TAG, "onAddStream: ${mediaStream.videoTracks.size}")
                    // Only the first video track of the remote stream is shown, on the remote
                    // renderer.
                    val remoteVideoTrack = mediaStream.videoTracks[0]
                    remoteVideoTrack.setEnabled(true)
                    remoteVideoTrack.addSink(binding.remoteSurfaceView)
                }

                // Channels opened by the remote side are only logged; chat uses the channel this
                // side created.
                override fun onDataChannel(dataChannel: DataChannel) {
                    Log.d(TAG, "onDataChannel: ")
                }
            }
        return factory.createPeerConnection(rtcConfig, pcObserver)
    }

    private fun startStreamingVideo() {

        // Both local tracks go into one stream. This must happen before createOffer so that the
        // offer describes them.
        val mediaStream = factory.createLocalMediaStream(MEDIA_STREAM_LABEL)
        mediaStream.addTrack(localVideoTrack)
        mediaStream.addTrack(localAudioTrack)
        peerConnection?.addStream(mediaStream)
    }

    private fun createDataChannel(peerConnection: PeerConnection) {

        val dataChannelInit = DataChannel.Init()
        dataChannelInit.apply {
            // Unordered and partly reliable: a lost message is retransmitted for up to 1000 ms.
            // Not pre-negotiated, so the channel is announced to the peer in-band.
            maxRetransmitTimeMs = 1000
            ordered = false
            negotiated = false
        }

        dataChannel = peerConnection.createDataChannel(DATA_CHANNEL_LABEL, dataChannelInit)
        dataChannel?.let(this::registerDCObserver)
    }

    private fun registerDCObserver(dataChannel: DataChannel) {
        val dcObserver = object : DataChannel.Observer {
            // Decoded as UTF-8, matching sendChatMessage. Each incoming message is recorded as
            // sent by viewModel.pid.
            override fun onMessage(buffer: DataChannel.Buffer?) {
                // Incoming Message
                val chatMessage = StandardCharsets.UTF_8.decode(buffer?.data).toString()
                runOnUiThread {
                    Log.d(TAG, "DataChannel - onMessage: $chatMessage")
                    viewModel.receivedNewMessage(chatMessage, viewModel.pid)
                }
            }

            override fun onBufferedAmountChange(previousAmount: Long) {
                Log.d(TAG, "DataChannel - onBufferedAmountChange: $previousAmount")
            }

            override fun onStateChange() {
                Log.d(TAG, "DataChannel - onStateChange: ${dataChannel.state()}")
            }
        }
        dataChannel.registerObserver(dcObserver)
    }

    private fun createOffer() {
        // When another call is active, only a toast is shown: no offer is sent and the call state
        // stays unchanged.
        if (isCallActive(this))
            Toast.makeText(this, R.string.call_active_error, Toast.LENGTH_SHORT).show()
        else {
            peerConnection?.createOffer(object : SimpleSdpObserver() {
                override fun onCreateSuccess(sdp: SessionDescription) {
                    super.onCreateSuccess(sdp)
                    // The offer is sent without waiting for setLocalDescription to finish, since
                    // the observer here does nothing.
                    peerConnection?.setLocalDescription(SimpleSdpObserver(), sdp)
                    val offer = Description(
                        sdp.description, "offer"
                    )
                    runOnUiThread { sendOffer(offer) }
                }
            }, MediaConstraints())
        }
    }

    private fun sendOffer(description: Description) {

        // The request carries the doctor id and name, the patient id, and the offer SDP typed
        // "offer".
        val offerRequest = OfferRequest(viewModel.did, viewModel.doctorName, viewModel.pid, description)
        var jsonOffer: String? = null
        try {
            jsonOffer = getGson().toJson(offerRequest)
        } catch (e: Exception) { }
        jsonOffer?.let {
            Log.d(TAG, "Send offer: $jsonOffer")
            SignalServerClient.sendSignal(it)
            // The ringtone loops until onAnswer or teardown calls releaseSoundResource.
            playSound()
            CallStateHolder.setState(CallState.DIALING)
        }
    }

    private fun observeIceCandidatesFromReceiver() {
        // Candidates that arrive while peerConnection is null, before init or after release, are
        // dropped.
        disposables.add(SignalServerClient.candidateFlow
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { candidate ->
                peerConnection?.addIceCandidate(candidate.toIceCandidate())
            }))
    }

    private fun sendIceCandidate(iceCandidate: IceCandidate) {
        try {
            // In RELAYED mode, only candidates whose SDP contains "relay" (case-insensitive) are
            // sent. For example, "... typ relay raddr ..." is sent and "... typ host" is dropped,
            // so media can only go through the TURN server.
            if(viewModel.getConnectionsMode() == ConnectionMode.RELAYED){
                // Send relay candidates only
                if(!iceCandidate.sdp.contains("relay",true)) return
            }

            // The m-line index is sent as text, so 0 becomes "0".
            val candidateRequest =
                CandidateRequest(
                    viewModel.did, viewModel.pid, iceCandidate.sdpMLineIndex.toString(),
                    iceCandidate.sdpMid, Candidate.fromIceCandidate(iceCandidate)
                )

            var jsonCandidate: String? = null
            try {
                jsonCandidate = getGson().toJson(candidateRequest)
            } catch (e: Exception) { }
            Log.d(TAG, "sending candidate $jsonCandidate")
            // A failed serialization leaves the value null, and nothing is sent.
            jsonCandidate?.let(SignalServerClient::sendSignal)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun onAnswer(answer: Answer) {
        // Stops the ringtone as soon as the remote side answers.
        releaseSoundResource()
        peerConnection?.setRemoteDescription(
            SimpleSdpObserver(),
            SessionDescription(
                SessionDescription.Type.ANSWER,
                answer.sdp
            )
        )
        // The layout switch comes from the callAnswered observer in attachObservers.
        viewModel.onCallAnswer()
    }

    private fun attachObservers() {

        // Losing the signaling connection ends the call with the default disconnect message.
        SignalServerClient.connectionState.observe(this, {
            val isClosed = it == ConnectionState.Closed
            if (isClosed) {
                disconnect()
            }
        })

        // Incoming call answer
        disposables.add(SignalServerClient.answerState.observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { onAnswer(it) }))

        // True gives the on-call layout with a small local inset; false keeps the full-screen
        // local preview and the dialing controls.
        viewModel.callAnswered.observe(this, {
            updateSurfaceViews(it)
            updateCallOptionsView(it)
        })
        viewModel.iceConnectionState.observe(this) {
            onIceConnectionChanged(it)
        }

        // A message is added to the shown list only if the data channel accepted it. An empty
        // message, or no channel, adds nothing.
        viewModel.sendNewMessage.observe(this) {
            if (sendChatMessage(it.message))
                viewModel.addMessage(it)
        }

        viewModel.unreadMessageState.observe(this) { hasUnreadMessage ->
            if (hasUnreadMessage == true) binding.ivChat.setImageResource(R.drawable.ic_message_unread)
            else binding.ivChat.setImageResource(R.drawable.ic_message)
        }

        // Hides "add prescription" once presDone is true.
        viewModel.presDone.observe(this@VideoCallActivity) {
            popMenu?.menu?.findItem(R.id.add_prescription)?.isVisible = !it
        }
    }

    private fun onIceConnectionChanged(state: PeerConnection.IceConnectionState) {

        // Which ICE states count as disconnected is decided by the view model's
        // callDisconnectStates.
        if (viewModel.callDisconnectStates.contains(state)) {
            disconnect(R.string.disconnnected)
        } else if (state == PeerConnection.IceConnectionState.CHECKING) {
            // CHECKING shows "connecting". CONNECTED starts the call timer and shows the
            // prescription and profile menu items.
            binding.callerDescription.text = getString(R.string.connecting)
        } else if (state == PeerConnection.IceConnectionState.CONNECTED) {
            binding.callerDescription.text = getString(R.string.on_call)
            binding.chronometer.visibility = View.VISIBLE
            binding.chronometer.start()
            popMenu?.menu?.findItem(R.id.add_prescription)?.isVisible = true
            popMenu?.menu?.findItem(R.id.view_patient_profile)?.isVisible = true
        }
    }


    private fun updateSurfaceViews(iceConnected: Boolean) {
        // The remote view always takes the full 0,0,100,100 area. Once connected, the local view
        // moves to 72,72 with size 25x25, an inset near the corner; otherwise it also fills
        // 0,0,100,100.
        binding.remoteLayout.setPosition(0, 0, 100, 100)
        binding.remoteSurfaceView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
        binding.remoteSurfaceView.setMirror(false)
        if (iceConnected) {
            binding.localLayout.setPosition(72, 72, 25, 25)
            binding.localSurfaceView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
        } else {
            binding.localLayout.setPosition(0, 0, 100, 100)
            binding.localSurfaceView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
        }

        // Only the local preview is mirrored, so it behaves like a mirror while the remote image
        // stays as sent.
        binding.localSurfaceView.setMirror(true)
        binding.localSurfaceView.requestLayout()
        binding.remoteSurfaceView.requestLayout()
    }

    private fun updateCallOptionsView(onCall: Boolean) {
        if (onCall) {
            binding.apply {
                callerDescription.visibility = View.VISIBLE
                callerName.text = viewModel.patientName
                callerName.visibility = View.VISIBLE
                callAnswerOptionGroup.visibility = View.VISIBLE
                btnDisconnect.visibility = View.VISIBLE
                ivChat.visibility = View.VISIBLE
                // Each true emission builds a new menu and replaces the old one.
                initPopMenu()
            }
        } else {
            binding.apply {
                btnDisconnect.visibility = View.VISIBLE
                callAnswerOptionGroup.visibility = View.GONE
                // While dialing, btnDisconnect stays visible and wired, so the call can be
                // cancelled before it is answered.
                btnDisconnect.setOnClickListener(this@VideoCallActivity)
                callerName.text = String.format(
                    getString(R.string.calling_patient_name),
                    viewModel.patientName
                )
                callerName.visibility = View.VISIBLE
                chronometer.visibility = View.GONE
            }
        }
    }

    private fun initPopMenu() {
        val popMenu = PopupMenu(binding.btnOptions.context, binding.btnOptions)
        popMenu.inflate(R.menu.call_options_menu)
        popMenu.setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                R.id.add_prescription -> addPrescription()
                R.id.view_patient_profile -> viewPatientProfile()
                // The listener ignores the view it is given.
                R.id.switch_camera -> switchCameraListener?.onClick(item.actionView)

            }
            // Returning false reports the click as not consumed.
            false
        }
        this.popMenu = popMenu
    }

    private fun playSound() {
        mediaPlayer = MediaPlayer.create(this, R.raw.call_ring).also {
            it.isLooping = true
            it.start()
        }
    }

    private fun releaseSoundResource() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    private fun releaseResources() {
        binding.chronometer.stop()
        releaseSoundResource()
        // The connection is closed before capture stops. Disposing it, the renderers, the factory
        // and egl happens only once, in the guarded block.
        peerConnection?.close()
        videoCapturer?.stopCapture()
        videoCapturer?.dispose()
        videoCapturer = null
        surfaceTextureHelper?.dispose()
        surfaceTextureHelper = null
        // Because egl is created before factory, checking factory also guarantees that egl exists.
        if (::factory.isInitialized && !mediaReleased) {
            mediaReleased = true
            peerConnection?.dispose()
            peerConnection = null
            localVideoTrack = null
            localAudioTrack = null
            binding.localSurfaceView.release()
            binding.remoteSurfaceView.release()
            factory.dispose()
            egl.release()
        }
    }

    private fun disconnect(@StringRes message: Int = R.string.call_disconnnected) {
        releaseResources()
        finish()
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    private fun sendChatMessage(message: String?): Boolean {
        // Null or empty text returns false before anything is encoded.
        if (message.isNullOrEmpty()) return false
        val byteBuffer = StandardCharsets.UTF_8.encode(message)
        // binary=false sends the bytes as a text message. Without a data channel the result is
        // false.
        return dataChannel?.send(DataChannel.Buffer(byteBuffer, false)) ?: false
    }

    private fun setupClickListeners() {
        with(binding) {
            btnDisconnect.setOnClickListener(this@VideoCallActivity)
            btnMute.setOnClickListener(this@VideoCallActivity)
            btnCameraOnOff.setOnClickListener(this@VideoCallActivity)
            ivChat.setOnClickListener(this@VideoCallActivity)
            btnOptions.setOnClickListener(this@VideoCallActivity)
        }
    }

    override fun onClick(v: View?) {
        // when compares the clicked view with each binding view by equality.
        when (v) {
            binding.btnDisconnect -> {
                tryHangup()
            }
            binding.btnCameraOnOff -> turnCameraOnOff()
            binding.btnMute -> turnAudioOnOff()
            binding.ivChat -> showChatFragment()
            binding.btnOptions -> popMenu?.show()
        }
    }

    private fun tryHangup() {
        // The confirmation dialog appears only on a call with an appointment id whose prescription
        // is not yet marked as submitted. Every other path hangs up directly.
        if (CallStateHolder.inState(CallState.ON_CALL)) {
            val apId = viewModel.appointmentId
            if(apId != null) {
                // Check if the consultation has ended without writing a prescription
                val isPresWritten = SubmittedPresSH.isPresSubmitted(apId)

                if (!isPresWritten) showPNSAlertDialog()
                else hangup()
            }else hangup()
        }
        else hangup()
    }

    private fun hangup() {
        // The hang-up signal goes out before local teardown. The state becomes CALL_DONE only from
        // ON_CALL, so cancelling while dialing leaves it unchanged.
        SignalServerClient.sendHangUpSignal(viewModel.did)
        if (CallStateHolder.inState(CallState.ON_CALL)) CallStateHolder.setState(CallState.CALL_DONE)
        disconnect()
    }

    private fun turnCameraOnOff() {
        // The state is read before toggling, and the icon shows the new state: a camera that was
        // on turns off and shows ic_camera_off. With no track, enabled counts as false, so the
        // icon becomes ic_camera_on even though nothing changed.
        val enabled = localVideoTrack?.enabled() ?: false
        localVideoTrack?.setEnabled(!enabled)
        val vector = if (enabled) R.drawable.ic_camera_off else R.drawable.ic_camera_on
        binding.btnCameraOnOff.setImageResource(vector)
    }

    private fun turnAudioOnOff() {
        val enabled = localAudioTrack?.enabled() ?: false
        localAudioTrack?.setEnabled(!enabled)
        // Same pattern for audio: a track that was enabled becomes muted and shows ic_mute.
        val vector = if (enabled) R.drawable.ic_mute else R.drawable.ic_unmute
        binding.btnMute.setImageResource(vector)
    }

    private fun showChatFragment() {
        val chatFragment = ChatFragment()
        chatFragment.show(supportFragmentManager, chatFragment.tag)
    }

    private fun showPNSAlertDialog() {
        MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_MaterialAlertDialog)
            .setTitle(getString(R.string.confirmation))
            .setMessage(getString(R.string.pres_not_submitted))
            .setPositiveButton(getString(R.string.confirm)) { dialog, index ->
                dialog.dismiss()
                hangup()
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, index ->
                dialog.dismiss()
            }
            .create().show()
    }

    private fun addPrescription() {
        // Without picture-in-picture, a local broadcast is sent; with it, the activity only
        // shrinks into picture-in-picture.
        val isSupported = packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
        if(!isSupported) sendBroadcast(ACTION_START_ADD_PRES_ACTIVITY)
        else enterPipMode()
    }

    private fun viewPatientProfile() {
        val isSupported = packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
        if(!isSupported) sendBroadcast(ACTION_START_PATIENT_PROFILE_ACTIVITY)
        else enterPipMode()
    }

    /**
     * The cast makes putExtra use the Serializable overload, which also accepts a null id.
     */
    private fun sendBroadcast(action: String) =
        LocalBroadcastManager.getInstance(this).sendBroadcast(
            Intent(action)
                .putExtra(KEY_APPOINTMENT_ID, viewModel.appointmentId as Serializable?)
        )

    private fun enterPipMode() {
        val isSupported = packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
        if (!isSupported) return
        // The picture-in-picture API exists only from Android O, so on older versions nothing
        // happens. 9:16 is a portrait window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val params = PictureInPictureParams.Builder()
                .setAspectRatio(Rational(9, 16)).build()

            enterPictureInPictureMode(params)
        }
    }

    /**
     * All call controls and labels are hidden. On a call the local inset is hidden, leaving the
     * remote video; while dialing the remote view is hidden, leaving the local preview.
     */
    private fun onEnterPipMode() {
        binding.apply {
            callAnswerOptionGroup.visibility = View.GONE
            ivChat.visibility = View.GONE
            btnDisconnect.visibility = View.GONE
            callerName.visibility = View.GONE
            callerDescription.visibility = View.GONE
            val isOnCall = viewModel.callAnswered.value ?: false
            if(isOnCall) localLayout.visibility = View.GONE
            else remoteLayout.visibility = View.GONE
        }
    }

    /**
     * Restores both video layouts and the labels. The answer option group and the chat icon come
     * back only when on a call.
     */
    private fun onExitPipMode() {
        binding.apply {
            btnDisconnect.visibility = View.VISIBLE
            localLayout.visibility = View.VISIBLE
            remoteLayout.visibility = View.VISIBLE
            callerName.visibility = View.VISIBLE
            callerDescription.visibility = View.VISIBLE

            val isOnCall = viewModel.callAnswered.value ?: false
            if(isOnCall){
                callAnswerOptionGroup.visibility = View.VISIBLE
                ivChat.visibility = View.VISIBLE
            }
            else callAnswerOptionGroup.visibility = View.GONE
        }
    }
}
