/*
 * Binds the play screen to the radio service. On connect it stores the service in the static
 * MainPlayActivity.radioService and plays the current station. If notificationShown is set, it
 * clears the flag instead and leaves playback alone. On disconnect it clears the service
 * reference.
 */
package com.obmetra.fmradio.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.obmetra.fmradio.service.RadioBinder;

class RadioServiceConnection implements ServiceConnection {

    final MainPlayActivity activity;

  RadioServiceConnection(MainPlayActivity mainPlayActivity)
  {
      this.activity = mainPlayActivity;
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder binder)
  {
      Log.d("ServiceConnection", "Connected");
      MainPlayActivity.radioService= ((RadioBinder)binder).getService();
      // notificationShown works as a one-shot flag: the first connection after it is set skips
      // playback, and later connections play.
      if (!MainPlayActivity.notificationShown)
          this.activity.playCurrentStation();
      else
          MainPlayActivity.notificationShown = false;

  }

  @Override
  public void onServiceDisconnected(ComponentName name)
  {
     // radioService is static, so clearing it through the activity clears the same shared field
     // that onServiceConnected set.
     this.activity.radioService = null;
    Log.d("ServiceConnection", "Disconnected");
  }
}
