#!/bin/sh
# Starts the chat server (prosody, config prosody/prosody.cfg.lua) in the background on 127.0.0.1:5222
# and waits until the port answers. Does nothing if it already answers.
# Env PROSODY_DATA: data/pid/log dir (default /tmp/prosody-videochat).
DIR=$(cd "$(dirname "$0")" && pwd)
export PROSODY_DATA=${PROSODY_DATA:-/tmp/prosody-videochat}
port_open() { bash -c 'echo > /dev/tcp/127.0.0.1/5222' 2>/dev/null; }
if port_open; then echo "prosody already answers on 127.0.0.1:5222"; exit 0; fi
command -v prosody >/dev/null || { echo "prosody is not installed (apt-get install -y prosody)" >&2; exit 1; }
mkdir -p "$PROSODY_DATA"
nohup prosody --config "$DIR/prosody.cfg.lua" -F > "$PROSODY_DATA/stdout.log" 2>&1 &
i=0
while [ $i -lt 100 ]; do
  if port_open; then echo "prosody up on 127.0.0.1:5222 (pid $(cat "$PROSODY_DATA/prosody.pid" 2>/dev/null), data $PROSODY_DATA)"; exit 0; fi
  i=$((i+1)); sleep 0.2
done
echo "prosody did not answer on 127.0.0.1:5222; see $PROSODY_DATA" >&2
cat "$PROSODY_DATA/stdout.log" "$PROSODY_DATA/prosody.err" 2>/dev/null >&2
exit 1
