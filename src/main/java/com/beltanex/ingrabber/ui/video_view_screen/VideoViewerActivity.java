package com.beltanex.ingrabber.ui.video_view_screen;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.beltanex.ingrabber.R;

import d8.p0_2;

import f.h_2;

import java.util.Collections;
import java.util.List;

import l5.l_2;
import l5.n_2;

import app.di.Initializable;

import databinding.ActivityVideoViewerBinding;

import locale.LocaleHelper;

import o5.e0_2;
import o5.p_2;

import p5.r_2;

import q3.c0_2;
import q3.c1_2;
import q3.d1_2;
import q3.f0_2;
import q3.n0_2;
import q3.o0_2;
import q3.s1_2;
import q3.u_2;
import q3.v_2;
import q3.w1_2;
import q3.x1_2;
import q3.z0_2;

import r4.s0_2;

import videoscreen.VideoViewerViewModel;

public final class VideoViewerActivity extends h_2 implements d1_2.e_2, Initializable
{

    /**
     * Null until startPlayback; releasePlayer reads it without a null check, so it must run after
     * a start.
     */
    public s1_2 player;
    public Uri videoUri;

    public ActivityVideoViewerBinding binding;

    /**
     * These three fields carry playback state from releasePlayer to the next startPlayback. On a
     * fresh instance playback starts at index 0, position 0, and plays once ready.
     */
    public boolean playWhenReady = true;
    public int currentItemIndex;
    public long playbackPosition;

    public final void startPlayback()
    {
        // Initialize the player and attach it to the view.

        final v_2 builder = new v_2(this);
        o5.a_2.d(!builder.r);

        builder.r = true;
        player = new s1_2(builder);

        binding.playerView.setPlayer(player);

        n0_2.d_2.a_2 builder_1 = new n0_2.d_2.a_2();
        n0_2.f_2.a_2 builder_2 = new n0_2.f_2.a_2(null);
        o5.a_2.d(builder_2.b == null || builder_2.a != null);

        n0_2.i_2 itemProperties = new n0_2.i_2(videoUri, null,
                builder_2.a != null ? new n0_2.f_2(builder_2, null) : null,
                null, Collections.emptyList(), null,
                p0_2.v, null, null);

        n0_2 mediaItem = new n0_2("", builder_1.a(), itemProperties,
                new n0_2.g_2(-9223372036854775807L, -9223372036854775807L,
                        -9223372036854775807L, -3.4028235E+38f, -3.4028235E+38f),
                o0_2.X, null);

        player.m0(Collections.singletonList(mediaItem), true);
        player.i(playWhenReady);
        // Restores the index and position saved by the last releasePlayer.
        player.n(currentItemIndex, playbackPosition);
        player.c();

        player.y(this);
    }

    public final void releasePlayer()
    {
        // State is read before any teardown below, so the next startPlayback resumes where this
        // one stopped.
        playWhenReady = player.p();
        playbackPosition = player.X();
        currentItemIndex = player.A();

        player.q0();
        if(e0_2.a < 21)
        {
            if(player.o != null)
            {
                player.o.release();
                player.o = null;
            }
        }
        player.i.a(false);

        if(player.k.e != null)
        {
            // Unregistering can throw a RuntimeException, for example when the receiver is not
            // registered. The error is logged instead of ending the release, and the field is
            // cleared either way so it is not tried again.
            try
            {
                player.k.a.unregisterReceiver(player.k.e);
            }
            catch(RuntimeException e)
            {
                p_2.d("StreamVolumeManager", "Error unregistering stream volume receiver", e);
            }
            player.k.e = null;
        }

        player.l.d = false;
        player.l.a();
        player.m.d = false;
        player.m.a();
        player.j.c = null;
        player.j.a();

        // Release the inner player and log it.
        final c0_2 playerImpl = player.d;
        // Hex of the identity hash, e.g. 28 becomes "1c", tags the log line for this instance.
        final String instanceId = Integer.toHexString(System.identityHashCode(playerImpl));
        String libraryInfo;
        synchronized(f0_2.class)
        {
            libraryInfo = f0_2.b;
        }
        Log.i("ExoPlayerImpl", "Release " + instanceId + " [" + "ExoPlayerLib/2.16.0" + "] ["
                + e0_2.e_4 + "] [" + libraryInfo + "]");

        boolean released;
        synchronized(playerImpl.h)
        {
            // If the flag is already set or the thread is no longer alive, nothing is sent and the
            // release counts as done.
            if(!playerImpl.h.Q && playerImpl.h.z.isAlive())
            {
                playerImpl.h.y.c(7);
                playerImpl.h.o0(new u_2(playerImpl.h), playerImpl.h.M);
                released = playerImpl.h.Q;
            }
            else
            {
                released = true;
            }
        }
        if(!released)
        {
            playerImpl.i_3.b(10, c1.d_2.t);
            playerImpl.i_3.a();
        }
        playerImpl.i_3.c();
        playerImpl.f.h(null);
        if(playerImpl.o != null)
        {
            playerImpl.q.b(playerImpl.o);
        }
        playerImpl.E = playerImpl.E.g(1);
        playerImpl.E = playerImpl.E.a(playerImpl.E.b);
        playerImpl.E.q = playerImpl.E.s;
        playerImpl.E.r = 0L;

        o5.a_2.e(player.h.y);
        player.h.y.i(new c1.v_2(player.h));
        player.k0();
        if(player.q != null)
        {
            player.q.release();
            player.q = null;
        }
        if(player.F)
        {
            throw new NullPointerException();
        }
        player.C = Collections.emptyList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_viewer);

        VideoViewerViewModel viewModel = new ViewModelProvider(this).get(VideoViewerViewModel.class);

        // Register this activity so that initialize() recreates it when needed.
        if(!LocaleHelper.listeners.contains(this))
        {
            LocaleHelper.listeners.add(this);
        }

        // Get the Intent extras
        String uri_pk = null;

        // With no extras uri_pk stays null; with extras but no "video_url" key it becomes "". Both
        // reach the snackbar branch.
        Bundle extrasGetUri = getIntent().getExtras();
        if(extrasGetUri != null)
        {
            uri_pk = extrasGetUri.getString("video_url", "");
        }

        Bundle extrasLocalVideo = getIntent().getExtras();
        if(extrasLocalVideo != null)
        {
            // The local video flag is read but not used.
            extrasLocalVideo.getBoolean("is_local", false);
        }

        //noinspection ConstantConditions
        if(uri_pk != null && !uri_pk.equals(""))
        {
            // Uri.parse does not validate the text. Any non-empty string yields a Uri.
            videoUri = Uri.parse(uri_pk);
        }
        else
        {
            // videoUri stays null in this branch.
            Snackbar.j(findViewById(android.R.id.content),
                "Video Not Available!", Snackbar.LENGTH_SHORT).k();
        }
    }

    @Override
    public void initialize()
    {
        // recreate() passes through onPause and onStop, so the player is released first. The new
        // instance starts with default index and position fields.
        recreate();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // onStart/onStop and onResume/onPause use the same test on e0_2.a, so each start is
        // matched by exactly one release.
        if(e0_2.a >= 24)
        {
            startPlayback();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if(e0_2.a < 24)
        {
            startPlayback();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if(e0_2.a < 24)
        {
            releasePlayer();
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        if(e0_2.a >= 24)
        {
            releasePlayer();
        }
    }

    @Override
    public void m(boolean b, int i)
    {
        // The screen stays on unless the state is 1 or 4.
        final boolean videoPlayerFlag = i != 1 && i != 4 && b;
        binding.playerView.setKeepScreenOn(videoPlayerFlag);
    }

    /**
     * The callbacks from here on only forward to the interface defaults; m() above is the only one
     * with its own behaviour.
     */
    @Override
    public void c()
    {
        d1_2.e_2.super.c();
    }

    @Override
    public void B(s0_2 trackGroups, l_2 trackSelections)
    {
        d1_2.e_2.super.B(trackGroups, trackSelections);
    }

    @Override
    public void N(int i)
    {
        d1_2.e_2.super.N(i);
    }

    @Override
    public void k0(boolean b)
    {
        d1_2.e_2.super.k0(b);
    }

    @Override
    public void i0(int i, boolean b)
    {
        d1_2.e_2.super.i0(i, b);
    }

    @Override
    public void r(boolean b)
    {
        d1_2.e_2.super.r(b);
    }

    @Override
    public void d(boolean b)
    {
        d1_2.e_2.super.d(b);
    }

    @Override
    public void y(boolean b)
    {
        d1_2.e_2.super.y(b);
    }

    @Override
    public void u(int i)
    {
        d1_2.e_2.super.u(i);
    }

    @Override
    public void o(z0_2 error)
    {
        d1_2.e_2.super.o(error);
    }

    @Override
    public void F(z0_2 error)
    {
        d1_2.e_2.super.F(error);
    }

    @Override
    public void O(boolean b, int i)
    {
        d1_2.e_2.super.O(b, i);
    }

    @Override
    public void C(c1_2 parameters)
    {
        d1_2.e_2.super.C(parameters);
    }

    @Override
    public void s(int i)
    {
        d1_2.e_2.super.s(i);
    }

    @Override
    public void f0(w1_2 timeline, int i)
    {
        d1_2.e_2.super.f0(timeline, i);
    }

    @Override
    public void b()
    {
        d1_2.e_2.super.b();
    }

    @Override
    public void e0(d1_2.f_2 oldPosition, d1_2.f_2 newPosition, int i)
    {
        d1_2.e_2.super.e0(oldPosition, newPosition, i);
    }

    @Override
    public void V(boolean b)
    {
        d1_2.e_2.super.V(b);
    }

    @Override
    public void L(d1_2.b_2 commands)
    {
        d1_2.e_2.super.L(commands);
    }

    @Override
    public void k(int i)
    {
        d1_2.e_2.super.k(i);
    }

    @Override
    public void P(n0_2 item, int i)
    {
        d1_2.e_2.super.P(item, i);
    }

    @Override
    public void I(o0_2 metadata)
    {
        d1_2.e_2.super.I(metadata);
    }

    @Override
    public void g(i4.a_2 metadata)
    {
        d1_2.e_2.super.g(metadata);
    }

    @Override
    public void j0(q3.p_2 info)
    {
        d1_2.e_2.super.j0(info);
    }

    @Override
    public void X(int i, int i1)
    {
        d1_2.e_2.super.X(i, i1);
    }

    @Override
    public void E(x1_2 info)
    {
        d1_2.e_2.super.E(info);
    }

    @Override
    public void a(r_2 size)
    {
        d1_2.e_2.super.a(size);
    }

    @Override
    public void D(n_2 parameters)
    {
        d1_2.e_2.super.D(parameters);
    }

    @Override
    public void f(List list)
    {
        d1_2.e_2.super.f(list);
    }

    @Override
    public void S(d1_2 source, d1_2.d_2 events)
    {
        d1_2.e_2.super.S(source, events);
    }
}
