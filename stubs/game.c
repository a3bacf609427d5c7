/* Stand-in for the game's native library (libgame.so, the cocos2d-x engine and the game's C++), which is not in this repo: BabyDayCareAndroid loads it by name, so it is built empty. */
